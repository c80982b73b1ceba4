package bahamas.serietv4.download_pr.ui;

import android.support.v7.app.AppCompatActivity;

public class DownloadListActivity extends AppCompatActivity {
}
