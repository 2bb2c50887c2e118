// Stand-in for ExoPlayer's PlayerView (renderer not rebuilt): an empty frame that keeps its player and resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import playback.Player;

public class PlayerView extends FrameLayout {
    public Player player;
    public int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
