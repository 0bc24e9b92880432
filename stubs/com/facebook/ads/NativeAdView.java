// Stand-in for Audience Network's native ad renderer; it is only reached when an ad loads, which never happens here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    public static View render(Context context, NativeAd ad) {
        return new View(context);
    }
}
