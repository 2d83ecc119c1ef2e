/*
 * Stand-in for Realm (io.realm), which cannot run here: the served realm-android-library ships only
 * Android-ABI native code and needs Realm's Gradle bytecode transformer. This small in-memory
 * version holds only the members the app calls, and does their real work.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object value);
    }

    private final Store store;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Store store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    private RealmQuery<E> add(String field, Condition condition) {
        fields.add(field);
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, final String value, final Case casing) {
        return add(field, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return same((String) stored, value, casing);
            }
        });
    }

    public RealmQuery<E> equalTo(String field, final boolean value) {
        return add(field, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return Boolean.valueOf(value).equals(stored);
            }
        });
    }

    public RealmQuery<E> in(String field, final String[] values, final Case casing) {
        return add(field, new Condition() {
            @Override
            public boolean matches(Object stored) {
                for (String value : values) {
                    if (same((String) stored, value, casing)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, final Date value) {
        return add(field, new Condition() {
            @Override
            public boolean matches(Object stored) {
                return stored != null && ((Date) stored).compareTo(value) <= 0;
            }
        });
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        this.sortField = field;
        this.sortOrder = sortOrder;
        return this;
    }

    /** Live results: they run this query again whenever the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean same(String stored, String value, Case casing) {
        if (stored == null || value == null) {
            return stored == value;
        }
        return casing == Case.INSENSITIVE ? stored.equalsIgnoreCase(value) : stored.equals(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            for (Object row : store.table(type)) {
                boolean matches = true;
                for (int i = 0; i < conditions.size() && matches; i++) {
                    matches = conditions.get(i).matches(read(row, fields.get(i)));
                }
                if (matches) {
                    rows.add((E) row);
                }
            }
        }
        if (sortField != null) {
            Comparator<E> order = new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    Comparable x = (Comparable) read(a, sortField);
                    Comparable y = (Comparable) read(b, sortField);
                    if (x == null || y == null) {
                        return x == y ? 0 : (x == null ? -1 : 1);
                    }
                    return x.compareTo(y);
                }
            };
            Collections.sort(rows, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(order) : order);
        }
        return rows;
    }

    /**
     * Field names are looked up only here, when the query runs, and only among the fields declared
     * by the queried class itself, so an unknown name throws IllegalArgumentException at findFirst
     * or on first use of the results, and a dotted link path always fails; Realm instead rejects
     * an unknown field as soon as the condition or sort is added, and it follows link paths.
     */
    private Object read(Object row, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + name, e);
        }
    }
}
