// Stand-in for the PRDownloader library (not served by any package registry here).
// Describes why a download failed: an HTTP error status, or an exception (bad URL, I/O).
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Throwable connectionException;

    private Error(boolean serverError, int responseCode, String serverErrorMessage,
                  Throwable connectionException) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    static Error server(int responseCode, String message) {
        return new Error(true, responseCode, message, null);
    }

    static Error connection(Throwable cause) {
        return new Error(false, 0, null, cause);
    }

    @Override
    public String toString() {
        return serverError
                ? "Error{server " + responseCode + " " + serverErrorMessage + "}"
                : "Error{connection " + connectionException + "}";
    }
}
