package com.alrorel.querybuilder;

import io.realm.k_2;
import io.realm.r;
import io.realm.s;

public interface RealmQuery<T extends r> extends Query2 {
    /**
     * The stores cast any Query2 passed to loadAll or deleteAll to this type, so such queries must
     * implement it.
     */
    s<T> createQuery(k_2 realm);
}
