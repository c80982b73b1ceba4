/*
 * BaseAdapter for a GridView of Movies that fills each cell's poster, title and year from the
 * item. It reads MoviesPreferences on every getView, so a settings change reaches cells as they
 * are redrawn. Posters load through the caller's Glide RequestManager, which ties image requests
 * to that caller's lifecycle.
 */
package bahamas.serietv4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.preferences.MoviesPreferences;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * Grid cells of movies or shows: the poster, the title and the year, each hidden when the
 * settings say so.
 */
public class ListMovieAdapter extends BaseAdapter {
    private ArrayList<Movies> movies;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private int typeView;

    public ListMovieAdapter(ArrayList<Movies> movies, Context context, RequestManager requestManager, int typeView) {
        this.movies = movies;
        this.inflater = LayoutInflater.from(context);
        this.requestManager = requestManager;
        this.typeView = typeView;
    }

    @Override
    public int getCount() {
        return movies.size();
    }

    @Override
    public Object getItem(int position) {
        return movies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled cell is refilled below, visibility
        // included, since it may have been hidden for an earlier item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_movie, parent, false);
        }
        Movies movie = movies.get(position);
        ImageView imgPoster = (ImageView) convertView.findViewById(R.id.imgPoster);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView tvYear = (TextView) convertView.findViewById(R.id.tvYear);
        boolean hideTitle = MoviesPreferences.getInstance().isHideTitleAndYear();
        tvTitle.setText(movie.getTitle());
        tvYear.setText(movie.getYear());
        tvTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        tvYear.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        if (MoviesPreferences.getInstance().isHidePoster()) {
            imgPoster.setVisibility(View.GONE);
        } else {
            imgPoster.setVisibility(View.VISIBLE);
            requestManager.load(MoviesPreferences.getInstance().getBaseUrl("image", "https://image.tmdb.org/t/p/") + "w342" + movie.getPoster_path()).placeholder(R.drawable.rsz_dracula).into(imgPoster);
        }
        return convertView;
    }
}
