// Stand-in for Google Mobile Ads' native ad options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.t;

public class d_2 {
    public static class a {
        public void f(t videoOptions) {
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
