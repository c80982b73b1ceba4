/*
 * Lists the downloads that DownloadManager's singleton reports, one row per download with its
 * title and the lowercase name of its state. onResume starts a refresh loop by calling run
 * directly, run posts itself again on the list view, and onPause removes that posting, so the list
 * only refreshes while the screen is in the foreground.
 */
package bahamas.serietv4.download_pr.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.download_pr.DownloadManager;

public class DownloadListActivity extends AppCompatActivity implements Runnable {
    private ListView lvDownload;
    private ArrayAdapter<DownloadManager.Request> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        lvDownload = findViewById(R.id.lvDownload);
        // simple_list_item_2 has two text views, and text1 is given as the field the base adapter
        // binds. getView then overwrites text1 with the title and fills text2 with the state, so
        // the text the base adapter put there is never what shows.
        adapter = new ArrayAdapter<DownloadManager.Request>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getState().name().toLowerCase());
                return view;
            }
        };
        lvDownload.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling run directly fills the list at once instead of waiting a second, and it also
        // schedules the first repeat.
        run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing this same Runnable cancels the pending post. Without it a paused screen would
        // keep refreshing, and each later onResume would start one more loop.
        lvDownload.removeCallbacks(this);
    }

    // Shows each download's title and state, again every second while the screen is shown.
    @Override
    public void run() {
        // Clearing first and then adding the whole current list replaces the rows on each tick
        // instead of appending duplicates.
        adapter.clear();
        adapter.addAll(DownloadManager.getInstance().getDownloads());
        lvDownload.postDelayed(this, 1000);
    }
}
