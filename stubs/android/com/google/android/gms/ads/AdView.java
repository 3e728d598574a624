// Stand-in for an AdMob banner (com.google.android.gms:play-services-ads): loadAd shows a plain "Ad" placeholder of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvotec.respect.R;

public class AdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** Reads app:adSize ("BANNER" or "SMART_BANNER") and app:adUnitId. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        String s = a.getString(R.styleable.AdView_adSize);
        adSize = s == null ? null : s.equals("SMART_BANNER") ? AdSize.SMART_BANNER : AdSize.BANNER;
        adUnitId = a.getString(R.styleable.AdView_adUnitId);
        a.recycle();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        main.post(() -> {
            float d = getResources().getDisplayMetrics().density;
            TextView t = new TextView(getContext());
            t.setText("Ad");
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF424242);
            t.setBackgroundColor(0xFFFFE082);
            removeAllViews();
            // An automatic height is drawn as a fixed 50 dp, while AdMob sizes a smart banner at
            // 32, 50 or 90 dp from the screen height.
            addView(t, new LayoutParams(adSize.width < 0 ? LayoutParams.MATCH_PARENT : (int) (adSize.width * d), (int) ((adSize.height < 0 ? 50 : adSize.height) * d)));
            // Only onAdLoaded is ever called here, while AdMob also reports failed loads, opens
            // and closes.
            if (listener != null) listener.onAdLoaded();
        });
    }
}
