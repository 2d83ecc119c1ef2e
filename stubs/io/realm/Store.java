/*
 * Stand-in for Realm (io.realm), which cannot run here: the served realm-android-library ships only
 * Android-ABI native code and needs Realm's Gradle bytecode transformer. This small in-memory
 * version holds only the members the app calls, and does their real work.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The tables of one configuration, shared by every Realm instance and thread that opens it. */
final class Store {

    private static final Map<String, Store> STORES = new HashMap<>();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    /** Raised on every change, so live results know to query again. */
    long version;

    static synchronized Store of(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new Store();
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    List<Object> table(Class<?> type) {
        List<Object> rows = tables.get(type);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(type, rows);
        }
        return rows;
    }

    /** Tells live adapters on the main thread that the data changed, as Realm does after a commit. */
    void notifyChanged() {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable listener : changeListeners) {
            main.post(listener);
        }
    }

    /**
     * Copies an object field by field. With store set, linked RealmList elements are stored in
     * their own tables and the copy links to the stored ones; without it, they are copied too.
     */
    @SuppressWarnings("unchecked")
    <E> E copy(E object, boolean store) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> type = object.getClass(); type != RealmObject.class && type != Object.class;
                 type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value instanceof RealmList) {
                        RealmList<Object> links = new RealmList<>();
                        for (Object element : (RealmList<Object>) value) {
                            Object linked = copy(element, store);
                            if (store) {
                                table(linked.getClass()).add(linked);
                            }
                            links.add(linked);
                        }
                        value = links;
                    }
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }
}
