// Stand-in for the Realm-generated proxy interface of com.alrorel.model.IdEntity
package io.realm;

/**
 * Only a getter here; Realm's generated interface also declares realmSet$id.
 */
public interface com_alrorel_model_IdEntityRealmProxyInterface {
    int realmGet$id();
}
