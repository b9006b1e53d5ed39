package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): marks a class the in-process store
 * of {@link Realm} keeps.
 */
public interface RealmModel {
}
