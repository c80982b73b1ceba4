package bahamas.serietv4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.ctrlplusz.anytextview.AnyTextView;

public class CollectionTraktActivity extends AppCompatActivity {
    AnyTextView tvTitleTab;
    ImageView imgSelect;
    TextView tvTitle;
    ImageView imgRefresh;
    ImageView imgDelete;
    ImageView imgBack;
    ImageView imgSort;
    View vChooseTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_trakt);
        ButterKnife.bind(this);
    }

    void select() {
    }

    void refresh() {
    }

    void deleteWatch() {
    }

    void exitFavorite() {
    }

    void clickChooseTab() {
    }

    void sortData() {
    }
}
