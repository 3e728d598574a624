/*
 * Hides or shows an activity's soft keyboard through InputMethodManager.
 */
package com.galvotec.respect.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    private static final String TAG = KeyboardUtils.class.getSimpleName();

    /**
     * Hiding needs the focused view's window token, so nothing happens when no view has focus. A
     * NullPointerException is logged at debug level, not thrown.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = null;
        View view = null;
        try {
            imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            view = activity.getCurrentFocus();
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            Log.Companion.d(KeyboardUtils.class, e.getMessage());
        }

    }

    /**
     * toggleSoftInput may hide a keyboard that is already showing, and here a null activity
     * throws.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
}
