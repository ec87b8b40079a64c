// Replacement for the Firebase Realtime Database: the database is a JSON document in the file
// that the system property firebase.database names.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** Its root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database"));
    }
}
