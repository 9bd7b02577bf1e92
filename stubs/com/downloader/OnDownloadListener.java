// Stand-in for the PRDownloader library (not served by any package registry here).
package com.downloader;

/** Final outcome of a download, called once on the main thread. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
