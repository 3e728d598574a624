// Stand-in for StyleableToast (io.github.muddz:styleabletoast, not served): a toast with its own colours and an icon.
package com.galvotec.respect.toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Builder b) {
        float dp = b.context.getResources().getDisplayMetrics().density;
        LinearLayout l = new LinearLayout(b.context);
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(b.backgroundColor);
        bg.setCornerRadius(24 * dp);
        l.setBackground(bg);
        if (b.icon != 0) {
            ImageView i = new ImageView(b.context);
            i.setImageResource(b.icon);
            l.addView(i, (int) (20 * dp), (int) (20 * dp));
            if (b.spin) {
                RotateAnimation r = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                r.setDuration(1000);
                r.setRepeatCount(Animation.INFINITE);
                r.setInterpolator(new LinearInterpolator());
                i.startAnimation(r);
            }
        }
        TextView t = new TextView(b.context);
        t.setText(b.text);
        t.setTextColor(b.textColor);
        t.setPadding((int) (8 * dp), 0, 0, 0);
        l.addView(t);
        toast = Toast.makeText(b.context, b.text, b.duration);
        toast.setView(l);
    }

    public void show() {
        toast.show();
    }

    public static class Builder {
        private final Context context;
        private String text;
        private int textColor = 0xFFFFFFFF, backgroundColor = 0xFF555555, icon, duration = Toast.LENGTH_SHORT;
        private boolean spin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder icon(int drawableRes) {
            icon = drawableRes;
            return this;
        }

        public Builder spinIcon() {
            spin = true;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public StyleableToast build() {
            return new StyleableToast(this);
        }
    }
}
