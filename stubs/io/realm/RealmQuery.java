// Stand-in for io.realm.RealmQuery from the Realm Java library (see stubs/io/realm/Realm.java).
package io.realm;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Equality conditions on fields of one class, all of which must hold. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Works on int, long, short and byte fields (boxed or not); null matches a null value. */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = field(fieldName);
        Class<?> type = field.getType();
        if (type != int.class && type != Integer.class && type != long.class && type != Long.class
                && type != short.class && type != Short.class && type != byte.class
                && type != Byte.class) {
            throw typeMismatch(fieldName, "INTEGER", type);
        }
        fields.add(field);
        values.add(value == null ? null : Long.valueOf(value));
        return this;
    }

    /** Works on boolean fields (boxed or not); null matches a null value. */
    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field field = field(fieldName);
        Class<?> type = field.getType();
        if (type != boolean.class && type != Boolean.class) {
            throw typeMismatch(fieldName, "BOOLEAN", type);
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    /** A snapshot of the matching objects (copies), in stored order. */
    public RealmResults<E> findAll() {
        // Later writes to the store don't change this list, unlike Realm, whose findAll results
        // are live and update as the store changes.
        List<E> found = new ArrayList<>();
        for (JsonObject row : realm.rows(clazz)) {
            E object = Realm.fromRow(row, clazz);
            if (matches(object)) {
                found.add(object);
            }
        }
        return new RealmResults<>(this, found);
    }

    /** A copy of the first matching object, or null. */
    public E findFirst() {
        for (JsonObject row : realm.rows(clazz)) {
            // The returned object is detached, so setting its fields doesn't write to the store,
            // unlike the managed object Realm returns.
            E object = Realm.fromRow(row, clazz);
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    /** Deletes what matches now from the Realm; returns how many. */
    int deleteMatching() {
        return realm.deleteRows(clazz, row -> matches(Realm.fromRow(row, clazz)));
    }

    /** The field of the class (or a superclass) named fieldName; fails like Realm if none. */
    private Field field(String fieldName) {
        Field field = Realm.findField(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName
                    + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    private static IllegalArgumentException typeMismatch(String fieldName, String given,
            Class<?> type) {
        return new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                + given + ", expected " + type.getSimpleName() + ".");
    }

    private boolean matches(E object) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object actual = fields.get(i).get(object);
                Object expected = values.get(i);
                if (actual instanceof Number && expected instanceof Long) {
                    if (((Number) actual).longValue() != (Long) expected) {
                        return false;
                    }
                } else if (expected == null ? actual != null : !expected.equals(actual)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
