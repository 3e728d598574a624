/*
 * A text view that applies the courier font from the app assets, whichever constructor creates it.
 */
package com.galvotec.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AppCardTextView extends AppCompatTextView {
    public AppCardTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public AppCardTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCardTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Runs on every construction and loads the typeface again each time. The asset must exist
        // at fonts/courier.ttf.
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                "fonts/courier.ttf"));
    }
}
