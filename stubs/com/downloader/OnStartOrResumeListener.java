// Stand-in for the PRDownloader library (not served by any package registry here).
package com.downloader;

/** Called on the main thread when a download starts. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
