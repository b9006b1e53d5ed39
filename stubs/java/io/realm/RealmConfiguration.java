package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the settings AppLike opens the
 * store with. The in-process store starts empty in each process, so no schema version is ever
 * older than the app's and the version and migration go unused.
 */
public class RealmConfiguration {

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
