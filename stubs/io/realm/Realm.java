// Stand-in for io.realm.Realm from the Realm Java library, whose native core cannot load on the JVM.
// A small working store: one per configuration file, kept in memory and written with Gson to the
// configuration's file on each commit; Realm.init drops the in-memory stores so they are read
// back from their files. One write transaction at a time per store (a Semaphore, so begin and
// commit may run on different threads). Reads see committed data, or inside a transaction the
// staged data. Objects handed out are copies.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public class Realm implements Closeable {

    /** Dates are kept as epoch milliseconds, so they come back exact. */
    private static final Gson GSON = new GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.getTime());
                    }
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            })
            .create();

    static final long WRITE_LOCK_TIMEOUT_SECONDS = 60;

    private static volatile Context applicationContext;
    /** Store per absolute file path. */
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    /** Rows per class name while a write transaction is open, else null. */
    private Map<String, List<JsonObject>> staged;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /** Remembers the context's files folder and drops the in-memory stores, so each re-reads its file. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        synchronized (STORES) {
            STORES.clear();
        }
    }

    static File filesDir() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException(
                    "Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return context.getFilesDir();
    }

    /**
     * Each call gives a new Realm sharing the file's Store, and closing one leaves the others
     * open; the real Realm caches one reference-counted instance per thread and file, and throws
     * when an instance is used from another thread, which this stub allows.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(configuration.getPath(), path -> new Store(configuration));
        }
        return new Realm(store);
    }

    /**
     * Blocks while another Realm on the same file holds a write transaction. Unlike Realm, gives
     * up after WRITE_LOCK_TIMEOUT_SECONDS with an IllegalStateException instead of hanging (e.g.
     * a nested transaction on one thread, which Realm would refuse at once).
     */
    public void beginTransaction() {
        synchronized (this) {
            checkOpen();
            if (staged != null) {
                throw new IllegalStateException(
                        "The Realm is already in a write transaction in " + store.path());
            }
        }
        boolean locked;
        try {
            locked = store.writeLock.tryAcquire(WRITE_LOCK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for a write transaction", e);
        }
        if (!locked) {
            throw new IllegalStateException("Waited " + WRITE_LOCK_TIMEOUT_SECONDS
                    + " s for a write transaction in " + store.path() + "; another Realm on this"
                    + " file began one and never committed, cancelled or closed it");
        }
        synchronized (this) {
            if (closed) {
                store.writeLock.release();
                checkOpen();
            }
            staged = store.copyForWrite();
        }
    }

    /** Publishes the staged changes and writes the store file. */
    public synchronized void commitTransaction() {
        checkOpen();
        if (staged == null) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        try {
            store.publish(staged);
        } finally {
            staged = null;
            store.writeLock.release();
        }
    }

    /** Discards the staged changes. */
    public synchronized void cancelTransaction() {
        checkOpen();
        if (staged == null) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        staged = null;
        store.writeLock.release();
    }

    /** An open write transaction is cancelled. Closing twice does nothing. */
    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        if (staged != null) {
            staged = null;
            store.writeLock.release();
        }
        closed = true;
    }

    /**
     * Inserts the object, or replaces the stored one with the same @PrimaryKey value. Returns a
     * copy of what was stored.
     */
    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (staged == null) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
        Class<?> clazz = object.getClass();
        String keyName = primaryKey(clazz).getName();
        // Gson turns every non-static, non-transient field into the row, including @Ignore fields,
        // and nests referenced objects inside it; Realm skips @Ignore fields and copies or updates
        // referenced objects as rows of their own class, which where() on that class would then
        // find.
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        String key = keyOf(row, keyName);
        List<JsonObject> rows = staged.computeIfAbsent(clazz.getName(), name -> new ArrayList<>());
        int index = -1;
        for (int i = 0; i < rows.size(); i++) {
            String other = keyOf(rows.get(i), keyName);
            if (key == null ? other == null : key.equals(other)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            rows.set(index, row);
        } else {
            rows.add(row);
        }
        return (E) fromRow(row, clazz);
    }

    public synchronized <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** The rows this Realm sees for a class: staged inside a transaction, else committed. */
    synchronized List<JsonObject> rows(Class<?> clazz) {
        checkOpen();
        Map<String, List<JsonObject>> view = staged != null ? staged : store.committed();
        List<JsonObject> rows = view.get(clazz.getName());
        return rows == null ? Collections.emptyList() : new ArrayList<>(rows);
    }

    /** Removes the matching rows; like Realm, needs a transaction unless nothing matches. */
    synchronized int deleteRows(Class<?> clazz, Predicate<JsonObject> matches) {
        int count = 0;
        for (JsonObject row : rows(clazz)) {
            if (matches.test(row)) {
                count++;
            }
        }
        if (count == 0) {
            return 0;
        }
        if (staged == null) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
        staged.get(clazz.getName()).removeIf(matches);
        return count;
    }

    static <E> E fromRow(JsonObject row, Class<E> clazz) {
        return GSON.fromJson(row, clazz);
    }

    /** The named non-static field of clazz or a superclass, or null. */
    static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        throw new IllegalArgumentException(
                "A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    private static String keyOf(JsonObject row, String keyName) {
        JsonElement value = row.get(keyName);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The data of one file: rows per class name, in insertion order. */
    private static final class Store {
        final Semaphore writeLock = new Semaphore(1);
        private final File file;
        /** Replaced, never changed, on commit, so readers may use it without locking. */
        private volatile Map<String, List<JsonObject>> committed;

        Store(RealmConfiguration configuration) {
            file = configuration.getFile();
            committed = load(configuration.shouldDeleteRealmIfMigrationNeeded());
        }

        String path() {
            return file.getAbsolutePath();
        }

        Map<String, List<JsonObject>> committed() {
            return committed;
        }

        Map<String, List<JsonObject>> copyForWrite() {
            Map<String, List<JsonObject>> copy = new HashMap<>();
            for (Map.Entry<String, List<JsonObject>> entry : committed.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }

        /** Writes the file first, so a failed write publishes nothing. */
        synchronized void publish(Map<String, List<JsonObject>> data) {
            write(data);
            committed = data;
        }

        private Map<String, List<JsonObject>> load(boolean deleteIfUnreadable) {
            Map<String, List<JsonObject>> data = new HashMap<>();
            if (!file.exists()) {
                write(data);
                return data;
            }
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                if (root != null) {
                    for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                        List<JsonObject> rows = new ArrayList<>();
                        for (JsonElement row : entry.getValue().getAsJsonArray()) {
                            rows.add(row.getAsJsonObject());
                        }
                        data.put(entry.getKey(), rows);
                    }
                }
                return data;
            } catch (IOException | JsonParseException | IllegalStateException e) {
                // Only an unreadable file counts here, since a changed model class is never
                // detected; Realm instead compares schemas, deleting the file when a migration is
                // needed and this flag is set, and otherwise throwing
                // RealmMigrationNeededException.
                if (!deleteIfUnreadable) {
                    throw new IllegalStateException("Cannot read Realm file " + file, e);
                }
                data.clear();
                write(data);
                return data;
            }
        }

        private void write(Map<String, List<JsonObject>> data) {
            JsonObject root = new JsonObject();
            for (Map.Entry<String, List<JsonObject>> entry : data.entrySet()) {
                JsonArray rows = new JsonArray();
                for (JsonObject row : entry.getValue()) {
                    rows.add(row);
                }
                root.add(entry.getKey(), rows);
            }
            try {
                File dir = file.getAbsoluteFile().getParentFile();
                if (dir != null) {
                    Files.createDirectories(dir.toPath());
                }
                File tmp = new File(dir, file.getName() + ".tmp");
                try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
                    GSON.toJson(root, writer);
                }
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot write Realm file " + file, e);
            }
        }
    }
}
