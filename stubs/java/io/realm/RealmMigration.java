package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): called when a store kept at an
 * older schema version is opened with a newer configuration.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
