package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): upgrades a store kept at an older
 * schema version; the in-process store never has one, so it is never called.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
