// Stand-in for Realm's RealmChangeListener (io.realm): told when query results are ready or have changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
