// Stand-in for Realm's RealmResults (io.realm): the live results of a query.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    final RealmQuery<E> query;
    final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query, List<E> rows) {
        super(rows);
        this.query = query;
        query.realm.track(this);
    }

    void refresh() {
        List<E> rows = query.run();
        clear();
        addAll(rows);
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    /** Deletes the object at index from the database (and from these results). */
    public void deleteFromRealm(int index) {
        // Needs no write transaction here, unlike Realm; listeners hear of the deletion only at
        // the next commit.
        E row = remove(index);
        query.realm.delete(row);
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E row : new ArrayList<>(this)) {
            query.realm.delete(row);
        }
        clear();
        return any;
    }
}
