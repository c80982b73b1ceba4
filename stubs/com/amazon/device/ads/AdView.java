// Stand-in for the ad service's banner view (an ad service is not rebuilt): an empty view that loads nothing.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls the listener, unlike the real view.
     */
    public boolean loadAd() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
