package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): base class of the stored models.
 */
public abstract class RealmObject implements RealmModel {
}
