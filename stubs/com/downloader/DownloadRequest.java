// Stand-in for the PRDownloader library (not served by any package registry here).
// Downloads for real with HttpURLConnection on a background thread and reports back on the
// main thread; pause and cancel are not offered.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Accepted; this downloader has no pause, so it is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Accepted; this downloader has no cancel, so it is never called. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download on a background thread and returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids here count up from 1, whereas PRDownloader derives the id from url, folder and file
        // name.
        int id = NEXT_ID.getAndIncrement();
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> run(main, listener), "PRDownloader-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    private void run(Handler main, OnDownloadListener listener) {
        OnStartOrResumeListener startListener = onStartOrResumeListener;
        if (startListener != null) main.post(startListener::onStartOrResume);
        Error error;
        try {
            error = download(main);
        } catch (IOException | RuntimeException e) {
            error = Error.connection(e);
        }
        if (listener == null) return;
        Error result = error;
        main.post(() -> {
            if (result == null) listener.onDownloadComplete();
            else listener.onError(result);
        });
    }

    /** Returns null on success, or the server error; throws on a bad URL or I/O failure. */
    private Error download(Handler main) throws IOException {
        if (url == null) throw new MalformedURLException("url is null");
        if (dirPath == null || fileName == null || fileName.isEmpty()) {
            throw new IOException("no target file: dirPath=" + dirPath + ", fileName=" + fileName);
        }
        HttpURLConnection connection = open(new URL(url));
        File tmp = null;
        try {
            int code = connection.getResponseCode();
            if (code >= 400) return Error.server(code, connection.getResponseMessage());
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            tmp = File.createTempFile("download-", ".tmp", dir);
            long done = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    OnProgressListener progressListener = onProgressListener;
                    if (progressListener != null) {
                        Progress progress = new Progress(done, total);
                        main.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            Files.move(tmp.toPath(), new File(dir, fileName).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            tmp = null;
            return null;
        } finally {
            connection.disconnect();
            if (tmp != null) tmp.delete();
        }
    }

    /** Opens the URL (http or https), following redirects within the same protocol. */
    private static HttpURLConnection open(URL target) throws IOException {
        String protocol = target.getProtocol();
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            throw new MalformedURLException("not an http(s) URL: " + target);
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }
}
