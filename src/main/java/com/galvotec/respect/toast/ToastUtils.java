/*
 * Static helpers for showing a message as a toast. showToastMessages uses the platform Toast for a
 * short duration. The other helpers build a StyleableToast with white text, a background colour
 * and an icon. These variants differ only in background colour and icon. The loading variant also
 * spins its icon and uses the long duration.
 */
package com.galvotec.respect.toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.galvotec.respect.R;

public class ToastUtils {
    public static void showToastMessages(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Uses the alert icon with a colour parsed from a hex string. Color.parseColor throws
     * IllegalArgumentException if the string is not a valid colour.
     */
    public static void showError(Context context, String msg) {
        new StyleableToast.Builder(context)
                .text(msg)
                .textColor(Color.WHITE)
                .backgroundColor(Color.parseColor("#b71c1c"))
                .icon(R.drawable.alert)
                .build()
                .show();
    }

    /**
     * Same as showError except for the background, which is the platform's Color.DKGRAY constant.
     */
    public static void showErrorRedeem(Context context, String msg) {
        new StyleableToast.Builder(context)
                .text(msg)
                .textColor(Color.WHITE)
                .backgroundColor(Color.DKGRAY)
                .icon(R.drawable.alert)
                .build()
                .show();

    }

    /**
     * Same styling pattern as showError, but with the check icon and a different parsed background
     * colour.
     */
    public static void showSuccess(Context context, String msg) {
        new StyleableToast.Builder(context)
                .text(msg)
                .textColor(Color.WHITE)
                .backgroundColor(Color.parseColor("#1b5e20"))
                .icon(R.drawable.check)
                .build()
                .show();

    }

    /**
     * The only helper that passes a duration, Toast.LENGTH_LONG. The other StyleableToast helpers
     * rely on the builder's default duration.
     */
    public static void showLoading(Context context, String msg) {
        // spinIcon() keeps the reload icon spinning while the toast is shown
        new StyleableToast.Builder(context)
                .text(msg)
                .textColor(Color.WHITE)
                .backgroundColor(Color.parseColor("#424242"))
                .icon(R.drawable.reload)
                .spinIcon()
                .duration(Toast.LENGTH_LONG)
                .build()
                .show();

    }

}
