/*
 * Declares a package-visible Realm field and no methods or constructor.
 */
package cn.com.rensatix.db.realm;

import io.realm.Realm;

public class TaiImageDao {
    Realm realm;

}
