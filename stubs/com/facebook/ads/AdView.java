// Stand-in for Audience Network's banner view. There is no ad server here: it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId) {
        super(context);
    }

    public void loadAd() {
    }
}
