// Stand-in for the ad service's registration (an ad service is not rebuilt): takes the app key and registers nothing.
package com.amazon.device.ads;

public class AdRegistration {
    public static void setAppKey(String key) {
    }
}
