package bahamas.serietv4.download_pr;

import android.net.Uri;

public class DownloadManager {
    public long enqueue(Request request) {
        return 0;
    }

    public static class Request {
        public Request(Uri uri) {
        }

        public Request setTitle(CharSequence title) {
            return this;
        }

        public Request setDescription(CharSequence description) {
            return this;
        }

        public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            return this;
        }
    }
}
