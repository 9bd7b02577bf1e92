// Stand-in for the PRDownloader library (not served by any package registry here).
// Entry point: builds a request for one URL saved as dirPath/fileName.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
