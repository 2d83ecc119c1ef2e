/*
 * Stand-in for Realm (io.realm), which cannot run here: the served realm-android-library ships only
 * Android-ABI native code and needs Realm's Gradle bytecode transformer. This small in-memory
 * version holds only the members the app calls, and does their real work.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Must run before a RealmConfiguration.Builder is made: the stores live in the app's files. */
    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    static synchronized File filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(Store.of(configuration));
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration() first");
        }
        return getInstance(configuration);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            try {
                transaction.execute(this);
            } finally {
                store.version++;
            }
        }
        store.notifyChanged();
    }

    /** Stores a copy of an unmanaged object, and the objects its RealmLists link, in their tables. */
    public void insert(RealmObject object) {
        checkOpen();
        synchronized (store) {
            store.table(object.getClass()).add(store.copy(object, true));
            store.version++;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(store, type);
    }

    /** Detached copies: changing them changes nothing stored. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add(store.copy(object, false));
            }
        }
        return copies;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (store) {
            return store.copy(object, false);
        }
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }
}
