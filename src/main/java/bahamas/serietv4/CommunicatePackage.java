/*
 * Registers one native module, CommunicateModule, built on the React context it is given, and no
 * JavaScript modules or view managers.
 */
package bahamas.serietv4;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands CommunicateModule to React Native.
 */
public class CommunicatePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // A new module instance is made for each context passed in.
        return Collections.<NativeModule>singletonList(new CommunicateModule(context));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Collections.emptyList();
    }
}
