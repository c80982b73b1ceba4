/*
 * Shows GenreFragment as the whole content of the screen, adding it only on a fresh start.
 */
package bahamas.serietv4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import bahamas.serietv4.fragment.GenreFragment;

public class CategoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment with its genres.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, GenreFragment.newInstance()).commit();
        }
    }
}
