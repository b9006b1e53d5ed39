package io.realm;

/**
 * Stand-in for Realm (its native library does not load here): the schema a migration is handed.
 * The in-process store keeps each model's own fields, so there is nothing to change here.
 */
public class RealmSchema {
}
