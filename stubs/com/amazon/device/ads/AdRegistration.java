// Stand-in for the ad service's registration (an ad service is not rebuilt): a keeps the app key, nothing more.
package com.amazon.device.ads;

public class AdRegistration {
    private static String appKey;

    public static void a(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
