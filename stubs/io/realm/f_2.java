// Stand-in for the Realm-generated proxy interface of com.alrorel.model.IdEntity
// (Realm's ...IdEntityRealmProxyInterface, here under its obfuscated short name).
package io.realm;

public interface f_2 {
    /** realmGet$id */
    int a();
}
