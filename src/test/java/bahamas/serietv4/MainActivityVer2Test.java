package bahamas.serietv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    public void communicateFromHomePackagesOpensNativeScreenPassesLinkAndGivesApiLevel() {
        assertTrue(new MainActivityVer2().getPackages().get(0) instanceof MainReactPackage);
        assertEquals("navigateToNative: .MainActivity Harbor Lights 101 NEW_TASK; sendLinkToNative: MainActivityVer2.url "
                + "http://127.0.0.1/media/harbor.mp4; detectAndroidAPIVersion: 35", ReactExample.callCommunicate());
    }
}
