// Stand-in for the Firebase Realtime Database SDK's DatabaseReference: reads the local JSON tree
// (see FirebaseDatabase); nothing writes to it, so a listener gets exactly one answer.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Posts one onDataChange with the node at this path (or onCancelled if the tree can't be read). */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        try {
            JSONObject tree = FirebaseDatabase.readTree();
            snapshot = new DataSnapshot(FirebaseDatabase.nodeAt(tree, path));
        } catch (Exception e) {
            error = new DatabaseError("Could not read the local database tree: " + e.getMessage());
        }
        final DataSnapshot finalSnapshot = snapshot;
        final DatabaseError finalError = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finalError != null) {
                listener.onCancelled(finalError);
            } else {
                listener.onDataChange(finalSnapshot);
            }
        });
        return listener;
    }
}
