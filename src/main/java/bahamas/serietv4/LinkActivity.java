package bahamas.serietv4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import bahamas.serietv4.download_pr.DownloadManager;

import butterknife.ButterKnife;

public class LinkActivity extends AppCompatActivity {
    ListView rcLink;
    ProgressBar loading;
    TextView tvName;
    TextView tvSubName;
    LinearLayout bannerContainer;
    String currentSeason = "";
    private String title, nameSeason, nameEpisode;
    private int type;
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);
    }

    void back() {
    }

    static String access$4000(LinkActivity activity) {
        return activity.title;
    }

    static String access$4100(LinkActivity activity) {
        return activity.nameSeason;
    }

    static String access$4200(LinkActivity activity) {
        return activity.nameEpisode;
    }

    static int access$4400(LinkActivity activity) {
        return activity.type;
    }

    static DownloadManager access$4600(LinkActivity activity) {
        return activity.downloadManager;
    }
}
