package cn.com.rensatix.db.realm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TaiCardDaoTest {

    /** The progress query looks a cached PDF up by url in a later Realm instance. */
    @Test
    public void savedCardIsFoundByUrlFromALaterInstance() {
        Realm realm = Realm.getDefaultInstance();
        new TaiCardDao(realm).save("http://127.0.0.1:18090/pdf/a.pdf", "/data/pdf/a.pdf");
        new TaiCardDao(realm).save("http://127.0.0.1:18090/pdf/b.pdf", "/data/pdf/b.pdf");
        realm.close();

        Realm later = Realm.getDefaultInstance();
        TaiCard card = later.where(TaiCard.class).equalTo("url", "http://127.0.0.1:18090/pdf/b.pdf").findFirst();
        assertEquals("/data/pdf/b.pdf", card.getPath());
        later.close();
    }
}
