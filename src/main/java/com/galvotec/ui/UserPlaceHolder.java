/*
 * Placeholder that shows either an icon or a text value, chosen by the holder_type attribute read
 * once in the constructor. The icon and text come from the value_img and value_txt attributes.
 * After that, only setValue changes what is shown, and it always switches to text mode.
 */
package com.galvotec.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class UserPlaceHolder extends LinearLayout {

    /**
     * 0 means icon mode; any other value means text mode.
     */
    int type = 0;
    Drawable icon;
    String value;

    AppCompatImageView img;
    LinearLayout lnrTxt;
    AppTextView txtValue;

    public UserPlaceHolder(Context context) {
        this(context, null);
    }

    public UserPlaceHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public UserPlaceHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.ae_user_place_holder, this);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UserPlaceHolder, 0, 0);
        type = array.getInteger(R.styleable.UserPlaceHolder_holder_type, 0);
        // -1 marks a missing attribute; icon then stays null and the image view is cleared.
        int iconId = array.getResourceId(R.styleable.UserPlaceHolder_value_img, -1);
        if (iconId != -1) {
            icon = ContextCompat.getDrawable(getContext(), iconId);
        }
        value = array.getString(R.styleable.UserPlaceHolder_value_txt);
        array.recycle();

        img = findViewById(R.id.imgIcon);
        lnrTxt = findViewById(R.id.lnrItemText);
        txtValue = findViewById(R.id.textView);

        // type 0 shows the icon, any other type shows the text value
        if (type == 0) {
            img.setVisibility(VISIBLE);
            lnrTxt.setVisibility(GONE);
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(GONE);
            lnrTxt.setVisibility(VISIBLE);
            txtValue.setText(value);
        }

    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the value; the visible mode is not recomputed here.
     */
    public void setType(int type) {
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Only stores the drawable; the image view keeps what it already shows.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }


    public String getValue() {
        return value;
    }

    /**
     * Switches to text mode whatever type holds, so type may then no longer match what is shown.
     */
    public void setValue(String value) {
        this.value = value;
        img.setVisibility(GONE);
        lnrTxt.setVisibility(VISIBLE);
        txtValue.setText(value);
    }
}
