package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the proxy interface of
 * cn.com.rensatix.db.realm.User: the accessors the model overrides.
 */
public interface UserRealmProxyInterface {
    String realmGet$age();

    void realmSet$age(String value);

    String realmGet$headerUrl();

    void realmSet$headerUrl(String value);

    String realmGet$sex();

    void realmSet$sex(String value);

    String realmGet$uid();

    void realmSet$uid(String value);
}
