// Stand-in for an AdMob ad size (com.google.android.gms:play-services-ads), in dp; -1 is the full width, -2 an automatic height.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
