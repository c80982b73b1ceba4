/*
 * Checks LVLanguageAdapter with three languages and position 1 marked current. Each row's link
 * view must show the alpha-2 code and its quality view the country name. Only row 1 is coloured
 * orange; the other rows keep white_80 for the code and white for the country.
 */
package bahamas.serietv4.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.model.Lang;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LVLanguageAdapterTest {
    @Test
    public void listsCodeAndCountryAndHighlightsCurrentRow() {
        Context context = RuntimeEnvironment.getApplication();
        LVLanguageAdapter adapter = new LVLanguageAdapter(new ArrayList<>(Arrays.asList(
                new Lang("en", "English"), new Lang("fr", "French"), new Lang("de", "German"))), context);
        adapter.setCurrentPos(1);
        FrameLayout parent = new FrameLayout(context);
        int orange = context.getResources().getColor(R.color.orange);
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            // getView is called twice with no convertView, so each TextView comes from a freshly
            // inflated row for the same position.
            TextView link = adapter.getView(i, null, parent).findViewById(R.id.link);
            TextView quality = adapter.getView(i, null, parent).findViewById(R.id.quality);
            assertEquals(((Lang) adapter.getItem(i)).getCode_alpha2(), link.getText().toString());
            assertEquals(((Lang) adapter.getItem(i)).getCountryName(), quality.getText().toString());
            // With current position 1, only the "fr" row expects orange here and on the next line.
            assertEquals(i == 1 ? orange : context.getResources().getColor(R.color.white_80), link.getCurrentTextColor());
            assertEquals(i == 1 ? orange : context.getResources().getColor(R.color.white), quality.getCurrentTextColor());
        }
    }
}
