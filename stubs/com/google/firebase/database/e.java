// Replacement for the Firebase Realtime Database: the database is a JSON document in the file
// that the system property firebase.database names.
package com.google.firebase.database;

public class e {
    private static final e instance = new e();

    /** The database. */
    public static e a() {
        return instance;
    }

    /** Its root reference. */
    public d b() {
        return new d(System.getProperty("firebase.database"));
    }
}
