// Stand-in for the PRDownloader library (not served by any package registry here).
package com.downloader;

/** Cancel listener; the stand-in has no cancel operation, so it is kept but never called. */
public interface OnCancelListener {
    void onCancel();
}
