// Stand-in for io.realm.RealmConfiguration from the Realm Java library (see stubs/io/realm/Realm.java).
package io.realm;

import java.io.File;

/** Names the store file: "default.realm" in the files folder of the Context given to Realm.init. */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File file;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(File file, boolean deleteRealmIfMigrationNeeded) {
        this.file = file;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    /** Absolute path of the store file. */
    public String getPath() {
        // Gives the absolute path, whereas Realm's getPath gives the canonical path, so symbolic
        // links and relative parts are not resolved here.
        return file.getAbsolutePath();
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    File getFile() {
        return file;
    }

    public static class Builder {
        private final File directory;
        private boolean deleteRealmIfMigrationNeeded;

        /** Throws IllegalStateException if Realm.init has not been called, like Realm. */
        public Builder() {
            directory = Realm.filesDir();
        }

        /** If the stored file cannot be read back, it is deleted and the store starts empty. */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, DEFAULT_REALM_NAME),
                    deleteRealmIfMigrationNeeded);
        }
    }
}
