// Replacement for a Firebase Realtime Database snapshot: a value of the JSON document.
package com.google.firebase.database;

import org.json.JSONObject;

public class a {
    private final Object value;

    a(Object value) {
        this.value = value;
    }

    /** The child under key; its value is null when there is none. */
    public a a(String key) {
        return new a(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The value. */
    public Object a() {
        return value;
    }
}
