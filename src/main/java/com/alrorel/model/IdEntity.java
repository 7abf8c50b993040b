package com.alrorel.model;

import io.realm.RealmObject;

public class IdEntity extends RealmObject implements io.realm.com_alrorel_model_IdEntityRealmProxyInterface {
    private int id;

    /**
     * realmGet$id() is the only way this class exposes id.
     */
    @Override
    public int realmGet$id() {
        return id;
    }
}
