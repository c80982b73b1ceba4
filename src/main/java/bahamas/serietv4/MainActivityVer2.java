/*
 * Hosts a React Native screen with the main component "serietv4", using the standard package and
 * CommunicatePackage. While an instance exists, it is registered on GlobalBus, and each
 * ActivityActivityMessage it receives stores its text in the static url field. Because the fields
 * are static, their values outlive this activity and are shared with any code that reads them.
 */
package bahamas.serietv4;

import android.os.Bundle;

import bahamas.serietv4.react.Events;
import bahamas.serietv4.react.GlobalBus;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

public class MainActivityVer2 extends ReactActivity {
    public static String title, content, url, id, type_data, year;
    public static int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy stops the bus from holding or
        // calling a destroyed activity.
        GlobalBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void getMessage(Events.ActivityActivityMessage message) {
        // Each message overwrites the previous url, so only the latest one is kept.
        url = message.getMessage();
    }

    @Override
    protected String getMainComponentName() {
        return "serietv4";
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        // Returning false disables the React Native developer tools, so the JS bundle is not
        // loaded from a dev server.
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new MainReactPackage(), new CommunicatePackage());
    }
}
