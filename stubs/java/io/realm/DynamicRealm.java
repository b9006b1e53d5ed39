package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the store as a migration sees it
 * (named by DBMigration; the in-process store never needs migrating).
 */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
