// Stand-in for Google Mobile Ads' ad listener.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void G(int errorCode) {
    }
}
