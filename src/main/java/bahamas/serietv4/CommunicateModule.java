/*
 * React Native module that JavaScript reaches under the name "Communicate". From JavaScript it can
 * start the native MainActivity with details taken from MainActivityVer2's static fields, post a
 * link onto the app-wide event bus, or resolve a promise with the device's Android API level.
 */
package bahamas.serietv4;

import android.content.Intent;
import android.os.Build;

import bahamas.serietv4.react.Events;
import bahamas.serietv4.react.GlobalBus;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.greenrobot.eventbus.Subscribe;

class CommunicateModule extends ReactContextBaseJavaModule {

  @Override
  public String getName() {
    return "Communicate";
  }

  CommunicateModule(ReactApplicationContext context) {
    super(context);
  }

  @Subscribe
  public void getMessage(Events.ActivityActivityMessage message) {

  }

  @ReactMethod
  public void navigateToNative() {
    ReactApplicationContext context = getReactApplicationContext();
    Intent intent = new Intent(context, MainActivity.class);
    // Each extra is read from a static field of MainActivityVer2 at call time, so whatever values
    // were stored there last are the ones sent.
    intent.putExtra("title", MainActivityVer2.title);
    intent.putExtra("content", MainActivityVer2.content);
    intent.putExtra("type", MainActivityVer2.type);
    intent.putExtra("url", MainActivityVer2.url);
    intent.putExtra("id", MainActivityVer2.id);
    intent.putExtra("type_data", MainActivityVer2.type_data);
    intent.putExtra("year", MainActivityVer2.year);
    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the React
    // application context, not from an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @ReactMethod
  public void sendLinkToNative(String link) {
    // The link is wrapped in an ActivityActivityMessage and posted on the shared bus, so every
    // subscriber registered for that event type receives it.
    Events.ActivityActivityMessage message = new Events.ActivityActivityMessage(link);
    GlobalBus.getBus().post(message);
  }

  @ReactMethod
  public void detectAndroidAPIVersion(Promise promise) {
    int version = Build.VERSION.SDK_INT;
    // The promise resolves with the integer SDK level, for example 23 on an API 23 device.
    promise.resolve(version);
  }
}
