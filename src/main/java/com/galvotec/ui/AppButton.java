/*
 * A button that styles itself in its constructor: white centred text, uppercase, 48dp height, and
 * fixed padding. It reads a btn_type attribute that selects one of four background selectors.
 * Sizes are converted from dp to pixels by getPixels, using the screen density.
 */
package com.galvotec.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class AppButton extends AppCompatButton {
    private static final String TAG = "AppButton";
    /**
     * Value from the btn_type XML attribute, defaulting to 0. Only 0 to 3 change the background;
     * any other value keeps the inherited one.
     */
    int btnType = 0;

    public AppButton(@NonNull Context context) {
        this(context, null);
    }

    public AppButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AppButton,
                0, 0);
        this.setGravity(Gravity.CENTER);
        this.setClickable(true);

        btnType = typedArray.getInteger(R.styleable.AppButton_btn_type, 0);
        // The TypedArray is read before it is recycled, because it must not be used after recycle.
        typedArray.recycle();
        setTextColor(Color.WHITE);
        // The single-argument setTextSize interprets 15 as scaled pixels (sp).
        setTextSize(15);

        setHeight(getPixels(48));
        setPadding(getPixels(16), getPixels(8), getPixels(16), getPixels(8));

        Log.d(TAG, "AppButton: " + btnType);
        if (btnType == 0) {
            setBackgroundResource(R.drawable.botton_type_one_selector);
        } else if (btnType == 1) {
            setBackgroundResource(R.drawable.botton_type_two_selector);
        } else if (btnType == 2) {
            setBackgroundResource(R.drawable.botton_type_three_selector);
        } else if (btnType == 3) {
            setBackgroundResource(R.drawable.botton_type_four_selector);
            // Type 3 replaces the white text colour set earlier with a dark one, so this must come
            // after setTextColor(Color.WHITE).
            this.setTextColor(Color.parseColor("#1C3751"));
        }
        setAllCaps(true);
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel by adding 0.5 before truncating.
     * For example, with density 1.33, 48 gives 63.84 + 0.5 = 64.34, which becomes 64.
     */
    private int getPixels(int unit) {
        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;
        return (int) (unit * density + 0.5F);
    }
}
