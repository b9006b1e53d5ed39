/*
 * Writes TaiCard rows into the Realm given to the constructor, one transaction per save.
 */
package cn.com.rensatix.db.realm;

import io.realm.Realm;

public class TaiCardDao {
    private Realm mRealm;

    public TaiCardDao(Realm realm) {
        this.mRealm = realm;
    }

    public void save(final TaiCard taiCard) {
        mRealm.executeTransaction(realm -> realm.insert(taiCard));
    }

    /**
     * Builds an unmanaged TaiCard and hands it to save(TaiCard).
     */
    public void save(String url, String path) {
        TaiCard taiCard = new TaiCard();
        taiCard.setUrl(url);
        taiCard.setPath(path);
        save(taiCard);
    }

}
