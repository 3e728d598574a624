// Stand-in for AutoViewPager (com.santalu.autoviewpager): a ViewPager that turns to the next page every 3 s while shown.
package com.santalu.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoViewPager extends ViewPager {
    private static final long DURATION = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int n = getAdapter() == null ? 0 : getAdapter().getCount();
            if (n > 1) setCurrentItem((getCurrentItem() + 1) % n, true);
            postDelayed(this, DURATION);
        }
    };

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(turn, DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
