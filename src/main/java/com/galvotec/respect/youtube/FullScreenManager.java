/*
 * Switches an activity between an immersive full-screen mode and normal mode. enterFullScreen
 * hides the status and navigation bars and collapses the given views, and exitFullScreen brings
 * both back. The activity and views are stored at construction, and both methods act on that same
 * set.
 */
package com.galvotec.respect.youtube;

import android.app.Activity;
import android.view.View;

public class FullScreenManager {
    private Activity context;
    private View[] views;

    public FullScreenManager(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    public void enterFullScreen() {
        hideSystemUI(context.getWindow().getDecorView());
        // GONE rather than INVISIBLE, so the hidden views stop taking layout space and the
        // remaining content can fill the screen.
        for (View view : views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void exitFullScreen() {
        // Every passed view is made VISIBLE here, including one that was already hidden before
        // enterFullScreen ran.
        showSystemUI(context.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }

    private void hideSystemUI(View v) {
        v.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUI(View v) {
        // Setting only LAYOUT_STABLE clears the hide and immersive flags set by hideSystemUI, so
        // the bars come back.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
