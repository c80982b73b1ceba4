// Stand-in for the ad service's Ad type (an ad service is not rebuilt).
package com.amazon.device.ads;

public interface Ad {
}
