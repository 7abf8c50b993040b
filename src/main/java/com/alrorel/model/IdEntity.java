package com.alrorel.model;

import io.realm.RealmObject;

public class IdEntity extends RealmObject implements io.realm.f_2 {
    private int id;

    /**
     * a() is the only way this class exposes id.
     */
    @Override
    public int a() {
        return id;
    }
}
