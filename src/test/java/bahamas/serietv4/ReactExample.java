package bahamas.serietv4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import bahamas.serietv4.react.GlobalBus;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does React Native's part of the home, whose native runtime can't run here, and prints what the
 * "Communicate" module does. Run: mvn -B -ntp test -Dtest=ReactExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReactExample {
    static final String LINK = "https://example.com/video.mp4";

    /** Returns the intent navigateToNative started and the API level the promise resolved with. */
    static Object[] callCommunicate() {
        MainActivityVer2 home = new MainActivityVer2();
        // What MainActivityVer2.onCreate does after React Native's own start.
        GlobalBus.getBus().register(home);
        MainActivityVer2.title = "Fight Club";
        MainActivityVer2.id = "550";
        MainActivityVer2.year = "1999";
        MainActivityVer2.type_data = "0";
        MainActivityVer2.url = null;
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        CommunicateModule communicate = null;
        for (ReactPackage reactPackage : home.getPackages()) {
            List<NativeModule> modules;
            try {
                modules = reactPackage.createNativeModules(context);
            } catch (NoClassDefFoundError e) {
                // MainReactPackage's modules need Fresco and its native loader, which are not served.
                System.out.println("skipped " + reactPackage.getClass().getSimpleName() + ": needs " + e.getMessage());
                continue;
            }
            for (NativeModule module : modules) {
                if ("Communicate".equals(module.getName())) {
                    communicate = (CommunicateModule) module;
                }
            }
        }
        final Object[] result = new Object[2];
        communicate.navigateToNative();
        result[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        communicate.sendLinkToNative(LINK);
        communicate.detectAndroidAPIVersion(new PromiseImpl(new Callback() {
            @Override
            public void invoke(Object... args) {
                result[1] = args[0];
            }
        }, null));
        GlobalBus.getBus().unregister(home);
        return result;
    }

    @Test
    public void run() {
        Object[] result = callCommunicate();
        Intent intent = (Intent) result[0];
        System.out.println("navigateToNative started " + intent.getComponent().getClassName()
                + (intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK ? " with FLAG_ACTIVITY_NEW_TASK" : "")
                + ", extras " + intent.getExtras());
        System.out.println("sendLinkToNative: MainActivityVer2's subscriber got " + MainActivityVer2.url);
        System.out.println("detectAndroidAPIVersion resolved " + result[1]);
    }
}
