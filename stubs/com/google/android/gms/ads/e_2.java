// Stand-in for Google Mobile Ads' ad request.
package com.google.android.gms.ads;

public class e_2 {
    public static class a {
        public void c(String testDeviceId) {
        }

        public e_2 d() {
            return new e_2();
        }
    }
}
