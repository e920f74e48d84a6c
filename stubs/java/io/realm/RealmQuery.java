// Stand-in for Realm's RealmQuery (io.realm): equality filters over the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    final Class<E> clazz;
    final List<Object[]> filters = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        filters.add(new Object[]{field, value});
        return this;
    }

    List<E> run() {
        List<E> out = new ArrayList<>();
        for (E row : realm.table(clazz)) {
            boolean match = true;
            for (Object[] filter : filters) {
                Object value = Realm.fieldValue(row, (String) filter[0]);
                if (value == null ? filter[1] != null : !value.equals(filter[1])) {
                    match = false;
                }
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, run());
    }

    /** The results start empty and are filled (and listeners told) on the Realm's thread right after. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this, new ArrayList<E>());
        realm.refreshLater(results);
        return results;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
