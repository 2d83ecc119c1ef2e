/*
 * Stand-in for Realm (io.realm), which cannot run here: the served realm-android-library ships only
 * Android-ABI native code and needs Realm's Gradle bytecode transformer. This small in-memory
 * version holds only the members the app calls, and does their real work.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Live query results: rows are the stored objects, and the query runs again after each change. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Store store;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(Store store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    private List<E> rows() {
        synchronized (store) {
            if (version != store.version) {
                rows = query.run();
                version = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public boolean deleteAllFromRealm() {
        synchronized (store) {
            List<E> doomed = rows();
            if (doomed.isEmpty()) {
                return false;
            }
            for (E row : doomed) {
                store.table(row.getClass()).remove(row);
            }
            store.version++;
            return true;
        }
    }
}
