// Stand-in for the ad service's AdError type (an ad service is not rebuilt).
package com.amazon.device.ads;

public class AdError {
}
