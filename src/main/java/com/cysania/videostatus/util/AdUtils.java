/*
 * Static helpers for the screens: a connectivity check, short toasts and ad display. loadBanner
 * chains two networks: it sets a failure listener on the Google banner and then requests it, and
 * only that request's failure builds a banner in the second container. showInterstitial shows at
 * most one interstitial per call and only checks readiness, so the caller must have started
 * loading the ads earlier.
 */
package com.cysania.videostatus.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cysania.videostatus.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k_2;
import com.unity3d.ads.UnityAds;

public class AdUtils {

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when there is no default network, so the null check
        // reports offline instead of throwing; a network that is still connecting also counts as
        // offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // When the Google banner fails, an Audience Network banner is loaded in fbContainer.
    public static void loadBanner(Activity activity, LinearLayout fbContainer, AdView adView) {
        adView.setAdListener(new c_2() {
            @Override
            public void G(int errorCode) {
                // Each failure builds a fresh view and clears the container first, so repeated
                // failures leave one banner in it rather than a stack.
                com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(activity, activity.getString(R.string.fb_banner));
                fbContainer.removeAllViews();
                fbContainer.addView(fbAdView);
                fbAdView.loadAd();
            }
        });
        // The listener must be set before this request is made, because the request's failure
        // callback is what starts the fallback.
        adView.b(new e_2.a().d());
    }

    // Shows the first loaded interstitial of Audience Network, Google and Unity, if any.
    public static void showInterstitial(InterstitialAd fbInterstitial, k_2 admobInterstitial, Activity activity, String unityPlacementId) {
        // A null Audience Network or Google object is skipped, so a caller may pass null for a
        // network it never set up; when nothing is ready the call does nothing.
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (admobInterstitial != null && admobInterstitial.b()) {
            admobInterstitial.d();
        } else if (UnityAds.isReady(unityPlacementId)) {
            UnityAds.show(activity, unityPlacementId);
        }
    }
}
