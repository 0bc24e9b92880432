// Stand-in for Audience Network's interstitial. There is no ad server here: it never loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public static class LoadAdConfig {
    }

    public static class LoadConfigBuilder {
        public LoadAdConfig build() {
            return new LoadAdConfig();
        }
    }

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
