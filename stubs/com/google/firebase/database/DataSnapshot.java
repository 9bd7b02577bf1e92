// Stand-in for the Firebase Realtime Database SDK's DataSnapshot: an immutable view of one node of
// the local JSON tree (see FirebaseDatabase); a missing node has no value.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataSnapshot {
    private final Object value; // JSONObject, String, Boolean, Number, JSONArray, or null when missing

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot of the node at a slash-separated path below this one. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(value == null ? null : FirebaseDatabase.nodeAt(value, path == null ? "" : path));
    }

    /** The value converted to valueType, or null when the node is missing. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        boolean leaf = !(value instanceof JSONObject) && !(value instanceof JSONArray);
        // Only String is supported; numbers and booleans become text, where Firebase would throw.
        if (valueType == String.class && leaf) {
            return valueType.cast(String.valueOf(value));
        }
        throw new DatabaseException("Can't convert value of type "
                + value.getClass().getSimpleName() + " to " + valueType.getName());
    }
}
