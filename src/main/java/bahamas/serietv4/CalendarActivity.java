package bahamas.serietv4;

import android.support.v7.app.AppCompatActivity;

public class CalendarActivity extends AppCompatActivity {
}
