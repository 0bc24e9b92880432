// Stand-in for Google Mobile Ads' native ad loader. There is no ad server here: every load ends as no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.k_2;

public class d_2 {
    private final c_2 listener;

    private d_2(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (listener != null) {
            listener.G(3);
        }
    }

    public static class a {
        private c_2 listener;

        public a(Context context, String adUnitId) {
        }

        public void e(k_2.a loadedListener) {
        }

        public void g(com.google.android.gms.ads.formats.d_2 options) {
        }

        public void f(c_2 listener) {
            this.listener = listener;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }
}
