// Stand-in for Google Mobile Ads' banner view. There is no ad server here: every load ends as no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        if (listener != null) {
            listener.G(3);
        }
    }

    public void a() {
        removeAllViews();
    }
}
