// Stand-in for the video player library's player view: it holds the player and draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.f.b.b.a1;

public class PlayerView extends FrameLayout {
    private a1 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(a1 player) {
        this.player = player;
    }

    // Hides the playback controls; this stand-in has none.
    public void v() {
    }
}
