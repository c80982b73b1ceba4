package bahamas.serietv4;

import android.net.Uri;
import android.util.Log;

 class LinkActivity$42$1 implements java.lang.Runnable {
    final bahamas.serietv4.LinkActivity$42 this$1;

    LinkActivity$42$1(bahamas.serietv4.LinkActivity$42 outer) {
        super();
        this.this$1 = outer;
    }

    public void run() {
        java.lang.String titlePath;
        Uri download = Uri.parse(this.this$1.val$url);
        Log.e("url ", "download url = " + this.this$1.val$url);
        bahamas.serietv4.download_pr.DownloadManager.Request request = new bahamas.serietv4.download_pr.DownloadManager.Request(download);
        if (LinkActivity.access$4400(this.this$1.this$0) == 0) {
            request.setTitle(LinkActivity.access$4000(this.this$1.this$0));
            titlePath = LinkActivity.access$4000(this.this$1.this$0) + "" + this.this$1.this$0.currentSeason;
        } else {
            request.setTitle(LinkActivity.access$4000(this.this$1.this$0) + "/" + LinkActivity.access$4100(this.this$1.this$0) + "/" + LinkActivity.access$4200(this.this$1.this$0));
            titlePath = LinkActivity.access$4000(this.this$1.this$0) + "_" + LinkActivity.access$4100(this.this$1.this$0) + "_" + LinkActivity.access$4200(this.this$1.this$0) + "_" + this.this$1.this$0.currentSeason;
        }
        Log.e("url ", "download url 1 = " + titlePath);
        request.setDestinationInExternalPublicDir(bahamas.serietv4.preferences.MoviesPreferences.getInstance().getDownloadPath(), titlePath);
        request.setDescription(titlePath);
        LinkActivity.access$4600(this.this$1.this$0).enqueue(request);
    }
}
