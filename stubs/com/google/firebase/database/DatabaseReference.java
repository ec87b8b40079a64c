// Replacement for a Firebase Realtime Database reference: the root of the JSON document in a file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the file once and hands its value to the listener on the main looper, or an error. */
    public void addValueEventListener(ValueEventListener listener) {
        // Later changes to the file are never reported, unlike Firebase, which calls onDataChange
        // again on each change.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (path == null) {
                throw new IOException("firebase.database is not set");
            }
            String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            DataSnapshot snapshot = new DataSnapshot(new JSONObject(json));
            main.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException e) {
            main.post(() -> listener.onCancelled(new DatabaseError()));
        }
    }
}
