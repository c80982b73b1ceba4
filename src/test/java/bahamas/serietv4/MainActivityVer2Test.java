/*
 * Covers the native side of the React Native home. The splash screen hands off to
 * MainActivityVer2, and CommunicateModule's three bridge methods are called through ReactExample.
 * navigateToNative with no chosen item leads to a plain MainActivity that starts nothing more.
 */
package bahamas.serietv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import bahamas.serietv4.stub.ApiServer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // The API level in the expected string is whatever detectAndroidAPIVersion resolves with
        // under this Robolectric setup.
        assertEquals("navigateToNative: .MainActivity Harbor Lights 101 NEW_TASK; sendLinkToNative: MainActivityVer2.url "
                + "http://127.0.0.1/media/harbor.mp4; detectAndroidAPIVersion: 35", ReactExample.callCommunicate());
        // React Native calls them by reflection from its own package: Android lets it call public methods only.
        int reactMethods = 0;
        for (Method method : CommunicateModule.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(ReactMethod.class)) {
                assertTrue(method.getName(), Modifier.isPublic(method.getModifiers()));
                reactMethods++;
            }
        }
        // Exactly three annotated methods must exist, so adding or removing one means this test
        // has to change.
        assertEquals(3, reactMethods);
    }

    @Test
    public void nativeScreenWithoutChosenItemOpensOnlyTheHome() throws Exception {
        ApiServer server = Start.serve();
        Application app = RuntimeEnvironment.getApplication();
        // Clears the static id so that the intent the module builds carries no chosen item.
        MainActivityVer2.id = null;
        new CommunicateModule(new ReactApplicationContext(app)).navigateToNative();
        // Builds MainActivity from the intent the module started on the application context, then
        // expects it to start nothing further.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity());
        server.stop();
    }
}
