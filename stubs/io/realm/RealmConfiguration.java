/*
 * Stand-in for Realm (io.realm), which cannot run here: the served realm-android-library ships only
 * Android-ABI native code and needs Realm's Gradle bytecode transformer. This small in-memory
 * version holds only the members the app calls, and does their real work.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    /** The store's file path: one store for each configuration name in the app's files folder. */
    String getPath() {
        return path;
    }

    public static class Builder {
        private final File folder;
        private String name = "default.realm";

        public Builder() {
            folder = Realm.filesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** Nothing is kept on disk, so no schema version can differ from the one running. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, name).getAbsolutePath());
        }
    }
}
