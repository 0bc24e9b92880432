// Stand-in for Google Mobile Ads' video options.
package com.google.android.gms.ads;

public class t {
    public static class a {
        public void b(boolean startMuted) {
        }

        public t a() {
            return new t();
        }
    }
}
