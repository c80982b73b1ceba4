/*
 * RecyclerView adapter that inflates item_genre rows and sets each genre's name. Each row gets a
 * click that builds a HomeGridFragment with the genre id in its arguments and swaps it in. The
 * context must be an AppCompatActivity, because the click casts it to reach the support fragment
 * manager.
 */
package bahamas.serietv4.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.fragment.HomeGridFragment;
import bahamas.serietv4.model.Genre;

import java.util.ArrayList;

/**
 * The genre names; GenreFragment lays them out in one column, or in a grid when isSearch. A pick
 * shows that genre's movies in the activity's content, back returns to the list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.GenreHolder> {
    private Context context;
    private ArrayList<Genre> genres;

    public CategoryAdapter(Context context, ArrayList<Genre> genres, boolean isSearch) {
        this.context = context;
        // The list is held by reference, not copied, so changes made by the caller show only after
        // the adapter is notified.
        this.genres = genres;
    }

    @Override
    public GenreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false);
        return new GenreHolder(view);
    }

    @Override
    public void onBindViewHolder(GenreHolder holder, int position) {
        final Genre genre = genres.get(position);
        holder.tvName.setText(genre.getName());
        // A new listener is set on every bind, so a recycled row always opens the genre it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The genre id is added as a string under "genre" to the Bundle that newInstance
                // created. This relies on newInstance having set arguments; otherwise getArguments
                // would be null.
                HomeGridFragment fragment = HomeGridFragment.newInstance(5);
                fragment.getArguments().putString("genre", String.valueOf(genre.getId()));
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    static class GenreHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        GenreHolder(View itemView) {
            super(itemView);
            // The view lookup happens once per holder, not on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
