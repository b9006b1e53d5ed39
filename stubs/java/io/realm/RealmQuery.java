package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm (its native library does not load here): equality conditions on fields by
 * name, all of which a row must meet.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.rows(clazz, fieldNames, values));
    }

    public E findFirst() {
        List<E> rows = realm.rows(clazz, fieldNames, values);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Ascending by the field, rows without a value first; equal values keep insertion order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName) {
        List<E> rows = realm.rows(clazz, fieldNames, values);
        rows.sort(Comparator.comparing(row -> (Comparable) Realm.valueOf(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return new RealmResults<>(realm, rows);
    }
}
