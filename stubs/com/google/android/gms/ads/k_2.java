// Stand-in for Google Mobile Ads' interstitial. There is no ad server here: it never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class k_2 {
    public k_2(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void c(e_2 request) {
    }

    public boolean b() {
        return false;
    }

    public void d() {
    }
}
