// Stand-in for Google Mobile Ads' initializer.
package com.google.android.gms.ads;

import android.content.Context;

public final class n {
    public static void a(Context context) {
    }
}
