// Stand-in for ExoPlayer's IllegalSeekPositionException (not rebuilt).
package com.google.android.gms.internal.ads;

public class b_2 extends RuntimeException {
}
