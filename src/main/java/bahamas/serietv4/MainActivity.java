package bahamas.serietv4;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import bahamas.serietv4.callback.OnFilter;

public class MainActivity extends AppCompatActivity {
    public void clickLeft(int index, String title) {
    }

    public void closeDrawer() {
    }

    public void checkFocus() {
    }

    public void checkUpdate(boolean force) {
    }

    public static void checkUpdate(Activity activity, boolean force) {
    }

    public void setOnFilterAnime(OnFilter onFilter) {
    }
}
