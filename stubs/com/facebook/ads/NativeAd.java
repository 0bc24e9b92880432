// Stand-in for Audience Network's native ad. There is no ad server here: every load ends as no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    public void loadAd(NativeAdListener listener) {
        listener.onError(this, "No fill");
    }
}
