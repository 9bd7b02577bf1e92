// Stand-in for the Firebase Realtime Database SDK: no Firebase server can be reached here, so the
// database is a local read-only JSON tree, the classpath resource
// /com/google/firebase/database/database.json.
package com.google.firebase.database;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseDatabase {
    static final String TREE_RESOURCE = "/com/google/firebase/database/database.json";

    private static volatile FirebaseDatabase instance;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the node at a slash-separated path ("" or "/" is the root). */
    public DatabaseReference getReference(String path) {
        // Paths are not checked here; Firebase throws DatabaseException on characters such as '.',
        // '#', '$', '[' or ']'.
        return new DatabaseReference(path == null ? "" : path);
    }

    /** Reads and parses the whole tree. */
    static JSONObject readTree() throws IOException, JSONException {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream(TREE_RESOURCE)) {
            if (in == null) {
                throw new IOException("resource not found: " + TREE_RESOURCE);
            }
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The node under root at a slash-separated path, or null when it is missing. */
    static Object nodeAt(Object root, String path) {
        Object node = root;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(segment);
        }
        return node == JSONObject.NULL ? null : node;
    }
}
