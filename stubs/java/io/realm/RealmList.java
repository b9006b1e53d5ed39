package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm (its native library does not load here): a list field of a model; the store
 * keeps its elements as rows of their own class.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {

    /** Removes the elements' rows from the store (inside a transaction) and empties the list. */
    public boolean deleteAllFromRealm() {
        boolean deleted = new RealmResults<>(Realm.getDefaultInstance(), new ArrayList<>(this)).deleteAllFromRealm();
        clear();
        return deleted;
    }
}
