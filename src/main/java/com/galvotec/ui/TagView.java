/*
 * Tag label that inflates its own layout and maps a status number to a fixed caption and
 * background drawable. The constructor applies the status through setState and then the text
 * attribute, so XML text replaces the status caption while the status background stays. Example:
 * status PENDING with text "Due" shows "Due" on the pending background.
 */
package com.galvotec.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class TagView extends LinearLayout {

    AppTextView txtAppTitle;
    LinearLayout lnrBack;
    /**
     * Holds only the value read from XML; setState changes the view without writing this field.
     */
    int state = DEFAULT;

    /**
     * Compared against the status attribute's integer; 0 is also the fallback when that attribute
     * is absent.
     */
    public static final int DEFAULT = 0;
    public static final int PENDING = 1;
    public static final int COMPLETED = 2;
    public static final int CLOSED = 3;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.single_info_tag_view, this);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagView, 0, 0);
        txtAppTitle = findViewById(R.id.tagTextView);

        String s = array.getString(R.styleable.TagView_text);
        state = array.getInt(R.styleable.TagView_status, DEFAULT);
        array.recycle();

        // Must be bound before setState, which sets its background.
        lnrBack = findViewById(R.id.lnrBackground);
        setState(state);
        if (s != null) {
            txtAppTitle.setText(s);
        }

    }

    public void setText(String text) {
        txtAppTitle.setText(text);
    }

    public void setState(int state) {
        switch (state) {
            case PENDING:
                txtAppTitle.setText("PENDING");
                lnrBack.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sch_bg_tag_view_pending));
                break;
            case COMPLETED:
                txtAppTitle.setText("COMPLETED");
                lnrBack.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sch_bg_tag_view_completed));
                break;

            case CLOSED:
                txtAppTitle.setText("CLOSED");
                lnrBack.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sch_bg_tag_view_closed));
                break;
            // DEFAULT and unknown values only reset the background and leave the current caption
            // as it is.
            case DEFAULT:
            default:
                lnrBack.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sch_bg_tag_view));
        }
    }

}
