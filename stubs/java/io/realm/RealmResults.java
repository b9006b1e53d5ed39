package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm (its native library does not load here): the rows a query found.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Removes these rows from the store (inside a transaction) and empties the results. */
    public boolean deleteAllFromRealm() {
        realm.delete(rows);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
