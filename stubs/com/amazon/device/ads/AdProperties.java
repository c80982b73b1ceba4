// Stand-in for the ad service's AdProperties type (an ad service is not rebuilt).
package com.amazon.device.ads;

public class AdProperties {
}
