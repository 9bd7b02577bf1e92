// Stand-in for the Firebase Realtime Database SDK's DatabaseError: reports that the local JSON tree
// (see FirebaseDatabase) could not be read.
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
