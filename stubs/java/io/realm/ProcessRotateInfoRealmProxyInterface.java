package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the proxy interface of
 * cn.com.rensatix.db.realm.ProcessRotateInfo: the accessors the model overrides.
 */
public interface ProcessRotateInfoRealmProxyInterface {
    String realmGet$href();

    void realmSet$href(String value);

    String realmGet$moduleId();

    void realmSet$moduleId(String value);

    String realmGet$picUrl();

    void realmSet$picUrl(String value);

    int realmGet$position();

    void realmSet$position(int value);

    String realmGet$site();

    void realmSet$site(String value);

    String realmGet$tip();

    void realmSet$tip(String value);

    String realmGet$title();

    void realmSet$title(String value);
}
