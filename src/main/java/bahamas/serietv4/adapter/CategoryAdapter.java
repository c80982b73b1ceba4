package bahamas.serietv4.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.model.Genre;

import java.util.ArrayList;

/**
 * The genre names; GenreFragment lays them out in one column, or in a grid when isSearch.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.GenreHolder> {
    private Context context;
    private ArrayList<Genre> genres;

    public CategoryAdapter(Context context, ArrayList<Genre> genres, boolean isSearch) {
        this.context = context;
        this.genres = genres;
    }

    @Override
    public GenreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false);
        return new GenreHolder(view);
    }

    @Override
    public void onBindViewHolder(GenreHolder holder, int position) {
        holder.tvName.setText(genres.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    static class GenreHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        GenreHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
