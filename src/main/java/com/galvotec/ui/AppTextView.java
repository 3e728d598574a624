/*
 * Adds no behaviour to AppCompatTextView: each of the three constructors passes its arguments
 * unchanged to the matching super constructor.
 */
package com.galvotec.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class AppTextView extends AppCompatTextView {
    public AppTextView(@NonNull Context context) {
        super(context);
    }

    /**
     * Android's layout inflater calls this constructor for views declared in XML.
     */
    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
