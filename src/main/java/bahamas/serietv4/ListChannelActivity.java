/*
 * Shows a grid of video-playlist items and opens the chosen one as a YouTube watch page. onCreate
 * sets up the grid adapter and click handler first, then starts the list request, so items fetched
 * on the io scheduler land in an adapter that already exists. Each result item adds its "snippet"
 * object to the adapter, and both the cell renderer and the click handler read fields from those
 * snippets. The subscription is kept in the base class's request field, and a failed request only
 * shows a message.
 */
package bahamas.serietv4;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bahamas.serietv4.base.BaseListActivity;
import bahamas.serietv4.network.TeaMoviesApi;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ListChannelActivity extends BaseListActivity {

    private ArrayAdapter<JsonObject> channelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One cell per playlist item: its snippet's title over its default thumbnail.
        channelAdapter = new ArrayAdapter<JsonObject>(this, R.layout.item_movie, R.id.tvTitle) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base ArrayAdapter view first writes the whole JsonObject's text into
                // tvTitle; the next line overwrites it with the snippet's title.
                View view = super.getView(position, convertView, parent);
                JsonObject snippet = getItem(position);
                ((TextView) view.findViewById(R.id.tvTitle)).setText(snippet.get("title").getAsString());
                // Glide shows the placeholder drawable until the thumbnail at
                // snippets.thumbnails.default.url loads, and it ties the load to this activity.
                Glide.with(ListChannelActivity.this).load(snippet.getAsJsonObject("thumbnails").getAsJsonObject("default").get("url").getAsString())
                        .placeholder(R.drawable.rsz_dracula).into((ImageView) view.findViewById(R.id.imgPoster));
                return view;
            }
        };
        gridView.setAdapter(channelAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The video id sits under the snippet's resourceId, so only snippets that have
                // resourceId.videoId can be opened.
                String videoId = channelAdapter.getItem(position).getAsJsonObject("resourceId").get("videoId").getAsString();
                // ACTION_VIEW lets the system choose a browser or video app for the watch URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
            }
        });
        // The call runs on the io scheduler and its results arrive on the main thread, because
        // adapter.add changes views.
        request = TeaMoviesApi.getListYoutube()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        // Each element of the response's "items" array adds one grid cell, in
                        // response order; an empty array adds nothing and shows no message.
                        for (JsonElement item : jsonElement.getAsJsonObject().getAsJsonArray("items")) {
                            channelAdapter.add(item.getAsJsonObject().getAsJsonObject("snippet"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        showMessage("Could not load the channels");
                    }
                });
    }
}
