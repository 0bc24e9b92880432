/*
 * Loads one Audience Network native ad and, only if it loads, replaces whatever the given layout
 * holds with the rendered ad view. On error the layout keeps its current contents. The result
 * arrives through the listener, not when the call returns.
 */
package com.cysania.videostatus.util;

import android.app.Activity;

import com.cysania.videostatus.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FbAdHelper {

    public static void showNativeAd(Activity activity, NativeAdLayout nativeAdLayout) {
        NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native));
        nativeAd.loadAd(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeAdView.render(activity, ad));
            }

            @Override
            public void onError(NativeAd ad, String error) {
            }
        });
    }
}
