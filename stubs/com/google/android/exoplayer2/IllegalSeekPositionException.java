// Stand-in for ExoPlayer's IllegalSeekPositionException (not rebuilt).
package com.google.android.exoplayer2;

public class IllegalSeekPositionException extends RuntimeException {
}
