// Stand-in for Google Mobile Ads' native ad, which only an ad server gives.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.s;

public abstract class k_2 {
    public interface a {
        void a(k_2 nativeAd);
    }

    public abstract static class b {
        public abstract Drawable a();
    }

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract b f();

    public abstract String h();

    public abstract Double i();

    public abstract String j();

    public abstract s k();
}
