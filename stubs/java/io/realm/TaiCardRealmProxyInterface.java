package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the proxy interface of
 * cn.com.rensatix.db.realm.TaiCard: the accessors the model overrides.
 */
public interface TaiCardRealmProxyInterface {
    String realmGet$path();

    void realmSet$path(String value);

    String realmGet$url();

    void realmSet$url(String value);
}
