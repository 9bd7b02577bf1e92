// Stand-in for the PRDownloader library (not served by any package registry here).
package com.downloader;

/** Called on the main thread as bytes arrive. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
