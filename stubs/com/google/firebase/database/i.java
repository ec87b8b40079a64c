// Replacement for the Firebase Realtime Database's value listener.
package com.google.firebase.database;

public interface i {
    /** The data changed. */
    void a(a snapshot);

    /** The read was cancelled by an error. */
    void a(b error);
}
