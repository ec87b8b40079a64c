// Replacement for a Firebase Realtime Database error: the database could not be read.
package com.google.firebase.database;

public class DatabaseError {
}
