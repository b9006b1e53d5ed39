/*
 * Serves as the Realm migration hook: it fetches the schema but changes nothing, whatever the old
 * and new versions are.
 */
package cn.com.rensatix.db.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class DBMigration implements RealmMigration{
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
}
