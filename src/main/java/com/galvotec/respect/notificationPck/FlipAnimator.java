package com.galvotec.respect.notificationPck;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class FlipAnimator {
    /**
     * Turns the icon over around its vertical axis: with showFront the back view turns in and the
     * front view out, otherwise the reverse.
     */
    public static void flipView(Context context, View back, View front, boolean showFront) {
        View in = showFront ? back : front;
        View out = showFront ? front : back;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(in, View.ROTATION_Y, -180f, 0f),
                ObjectAnimator.ofFloat(out, View.ROTATION_Y, 0f, 180f),
                ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f));
        set.setDuration(300).start();
    }
}
