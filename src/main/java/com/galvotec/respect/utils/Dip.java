/*
 * Converts between dp and pixels using the running application's display density; the cast to int
 * truncates toward zero.
 */
package com.galvotec.respect.utils;

import android.content.res.Resources;

import com.galvotec.respect.application.MainApplication;

public class Dip {
    /**
     * Multiplies by density, so the argument acts as dp: 10 at density 2.5 yields 25 pixels.
     */
    public static  int dip(int pixel){
        Resources r = MainApplication.Companion.getInstance().getResources();
        int px = (int) (pixel * r.getDisplayMetrics().density);
        return px;
    }

    public static  int px(int dip){
        Resources r = MainApplication.Companion.getInstance().getResources();
        int dp = (int) (dip / r.getDisplayMetrics().density);
        return dp;
    }
}
