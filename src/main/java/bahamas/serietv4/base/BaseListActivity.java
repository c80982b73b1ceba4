/*
 * Base activity that finds the gridView and tvMessage views in getLayoutId(), holds the movie list
 * and one Rx request, and disposes that request in onDestroy. Subclasses fill movies and then call
 * showMovies to attach the adapter, or call showMessage to show text. An override of getLayoutId
 * must still contain both view ids. Overriding typeOf changes the type sent to the detail screen.
 */
package bahamas.serietv4.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.adapter.ListMovieAdapter;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.model.Movies;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * A screen around one grid and a message line: calendar, recent, live channels and search.
 */
public class BaseListActivity extends AppCompatActivity {

    protected GridView gridView;

    protected TextView tvMessage;

    protected Disposable request;

    /**
     * The adapter is given this same list, so later additions show once the adapter is notified of
     * the change.
     */
    protected ArrayList<Movies> movies = new ArrayList<>();

    protected ListMovieAdapter adapter;

    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        gridView = (GridView) findViewById(R.id.gridView);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
    }

    /**
     * Puts movies in the grid; a pick opens its detail screen.
     */
    protected void showMovies() {
        // Each call builds a new adapter over the same list, replacing the grid's current one.
        adapter = new ListMovieAdapter(movies, this, Glide.with(this), 1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Movies model = movies.get(position);
                // The position indexes straight into movies because the adapter shows that list in
                // order.
                startActivity(Utils.detailIntent(BaseListActivity.this, model, typeOf(model)));
            }
        });
    }

    protected int typeOf(Movies model) {
        return model.getType();
    }

    protected void showMessage(String text) {
        tvMessage.setText(text);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }
        super.onDestroy();
    }
}
