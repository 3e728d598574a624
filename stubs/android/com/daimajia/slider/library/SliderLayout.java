// Stand-in for the daimajia image slider (com.daimajia.slider:library): a pager of the given slides that turns every duration ms.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum Transformer {Default}

    public enum PresetIndicators {Center_Bottom}

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private long duration = 4000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int n = slides.size();
            // From the last slide this scrolls back across every page to the first, while the
            // library's looping pager keeps moving forward.
            if (n > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % n, true);
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = slides.get(position).getView();
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void removeAllSliders() {
        slides.clear();
        pager.getAdapter().notifyDataSetChanged();
    }

    /** Page transition; this stand-in slides pages the plain way. */
    public void setPresetTransformer(Transformer t) {
    }

    /** Page indicator; this stand-in draws none. */
    public void setPresetIndicator(PresetIndicators p) {
    }

    /** Description animation; DefaultSliderView has no description. */
    public void setCustomAnimation(DescriptionAnimation a) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        removeCallbacks(turn);
        if (isAttachedToWindow()) postDelayed(turn, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(turn, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
