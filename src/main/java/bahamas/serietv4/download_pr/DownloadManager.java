/*
 * Downloads files over HTTP on its own threads. enqueue numbers a Request, keeps it in a shared
 * list and starts one thread for it. That thread streams the response body to the request's file
 * and records the outcome in the request's state. Callers learn progress by polling getDownloads
 * and each Request's state; nothing notifies them. The instance is a lazily created, process-wide
 * singleton.
 */
package bahamas.serietv4.download_pr;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadManager {
    public enum State { PENDING, RUNNING, DONE, FAILED }

    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Copy-on-write lets getDownloads copy the list while enqueue runs, without taking a lock.
     */
    private final List<Request> downloads = new CopyOnWriteArrayList<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public List<Request> getDownloads() {
        return new ArrayList<>(downloads);
    }

    public synchronized long enqueue(Request request) {
        // Ids are 1-based positions in the list: the first request gets 1, the second gets 2.
        // Synchronization keeps two enqueues from getting the same number.
        request.id = downloads.size() + 1;
        downloads.add(request);
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(request);
            }
        }).start();
        return request.id;
    }

    private void fetch(Request request) {
        request.state = State.RUNNING;
        // try-with-resources closes the response, and with it the connection, on every path.
        try (Response response = client.newCall(new okhttp3.Request.Builder().url(request.uri.toString()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Missing parent folders are created before the file is opened.
            request.file.getParentFile().mkdirs();
            try (BufferedSink sink = Okio.buffer(Okio.sink(request.file))) {
                // writeAll copies the body to the file in buffered chunks rather than holding it
                // all in memory.
                sink.writeAll(response.body().source());
            }
            request.state = State.DONE;
        } catch (Exception e) {
            // Any error, whether an HTTP status or an I/O fault, only marks the request FAILED;
            // the cause is not kept.
            request.state = State.FAILED;
        }
    }

    public static class Request {
        private final Uri uri;
        private CharSequence title, description;
        private File file;
        private long id;
        /**
         * volatile because the worker thread writes the state while other threads read it through
         * getState.
         */
        private volatile State state = State.PENDING;

        public Request(Uri uri) {
            this.uri = uri;
        }

        public Request setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Request setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * Only the path is worked out here; the file and its folders are created when the download
         * runs.
         */
        public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            file = new File(Environment.getExternalStoragePublicDirectory(dirType), subPath);
            return this;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getDescription() {
            return description;
        }

        public State getState() {
            return state;
        }
    }
}
