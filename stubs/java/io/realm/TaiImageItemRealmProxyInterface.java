package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the proxy interface of
 * cn.com.rensatix.db.realm.TaiImageItem: the accessors the model overrides.
 */
public interface TaiImageItemRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$path();

    void realmSet$path(String value);

    String realmGet$serviceName();

    void realmSet$serviceName(String value);

    int realmGet$size();

    void realmSet$size(int value);

    int realmGet$type();

    void realmSet$type(int value);
}
