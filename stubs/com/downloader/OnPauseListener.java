// Stand-in for the PRDownloader library (not served by any package registry here).
package com.downloader;

/** Pause listener; the stand-in has no pause operation, so it is kept but never called. */
public interface OnPauseListener {
    void onPause();
}
