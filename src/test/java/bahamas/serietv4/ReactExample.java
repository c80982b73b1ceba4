/*
 * Stands in for the JavaScript side of the home by hand. It collects every NativeModule that
 * MainActivityVer2's packages create, keeps the one named "Communicate", and calls its three
 * bridge methods in turn. The results are read back from the started intent, the static
 * MainActivityVer2.url and the promise callback. All of this is flattened into one string that
 * MainActivityVer2Test compares. The static title and id must be set before navigateToNative,
 * because the intent it builds is expected to carry them.
 */
package bahamas.serietv4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import bahamas.serietv4.react.GlobalBus;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does React Native's part of the home, whose runtime can't run here: finds "Communicate" among
 * MainActivityVer2's packages and calls it as the JS does. Run: mvn -B -ntp test -Dtest=ReactExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReactExample {
    /**
     * If no package yields a module named "Communicate", communicate stays null and the first call
     * on it throws.
     */
    static String callCommunicate() {
        MainActivityVer2 home = new MainActivityVer2();
        // As MainActivityVer2.onCreate does once React Native has started.
        GlobalBus.getBus().register(home);
        MainActivityVer2.title = "Harbor Lights";
        MainActivityVer2.id = "101";
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        CommunicateModule communicate = null;
        for (ReactPackage reactPackage : home.getPackages()) {
            try {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    if (module.getName().equals("Communicate")) {
                        communicate = (CommunicateModule) module;
                    }
                }
            } catch (NoClassDefFoundError e) {
                // MainReactPackage's modules need Fresco, which is not served.
            }
        }
        // The module starts the activity from the application context, which is why the intent is
        // read from the application's shadow and not from an activity.
        communicate.navigateToNative();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The link is read back from the static MainActivityVer2.url, and home stays registered on
        // GlobalBus until after this call.
        communicate.sendLinkToNative("http://127.0.0.1/media/harbor.mp4");
        Object[] level = new Object[1];
        // The resolve callback stores its first argument in level[0], and the reject callback is
        // null. The one-element array lets the lambda write a value that the method then reads.
        communicate.detectAndroidAPIVersion(new PromiseImpl(args -> level[0] = args[0], null));
        GlobalBus.getBus().unregister(home);
        // " NEW_TASK" is added only when the flags are exactly FLAG_ACTIVITY_NEW_TASK and nothing
        // else.
        return "navigateToNative: " + intent.getComponent().getShortClassName() + " " + intent.getStringExtra("title")
                + " " + intent.getStringExtra("id") + (intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK ? " NEW_TASK" : "")
                + "; sendLinkToNative: MainActivityVer2.url " + MainActivityVer2.url + "; detectAndroidAPIVersion: " + level[0];
    }

    @Test
    public void run() {
        System.out.println(callCommunicate());
    }
}
