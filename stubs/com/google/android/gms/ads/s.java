// Stand-in for Google Mobile Ads' video controller, which only a served ad has.
package com.google.android.gms.ads;

public abstract class s {
    public abstract boolean a();

    public abstract void b(a callbacks);

    public static class a {
        public void a() {
        }
    }
}
