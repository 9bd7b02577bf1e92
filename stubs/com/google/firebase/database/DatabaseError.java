// Stand-in for the Firebase Realtime Database SDK's DatabaseError: reports that the local JSON tree
// (see FirebaseDatabase) could not be read.
package com.google.firebase.database;

public final class DatabaseError {
    static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
