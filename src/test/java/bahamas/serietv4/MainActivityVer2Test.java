package bahamas.serietv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.shell.MainReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityVer2Test {
    @Test
    public void splashTwoOpensReactHomeAndFinishes() {
        SplashTwoActivity splash = Robolectric.buildActivity(SplashTwoActivity.class).setup().get();
        assertEquals(MainActivityVer2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void communicateFromPackageOpensNativeScreenPassesLinkAndGivesApiLevel() {
        assertTrue(new MainActivityVer2().getPackages().get(0) instanceof MainReactPackage);
        Object[] result = ReactExample.callCommunicate();
        Intent intent = (Intent) result[0];
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("Fight Club", intent.getStringExtra("title"));
        assertEquals("550", intent.getStringExtra("id"));
        assertEquals("1999", intent.getStringExtra("year"));
        assertEquals(ReactExample.LINK, MainActivityVer2.url);
        assertEquals(35, result[1]);
    }
}
