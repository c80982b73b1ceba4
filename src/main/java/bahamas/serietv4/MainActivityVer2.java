package bahamas.serietv4;

import android.support.v7.app.AppCompatActivity;

public class MainActivityVer2 extends AppCompatActivity {
    public static String title, content, type, url, id, type_data, year;
}
