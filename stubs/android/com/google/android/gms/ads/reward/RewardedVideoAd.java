// Stand-in for AdMob's rewarded video ad (com.google.android.gms:play-services-ads): loads at once; show() plays it through, grants one vote and reports it closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Both are ignored here, so no server-side verification data is kept.
     */
    public void setUserId(String userId) {
    }

    public void setCustomData(String customData) {
    }

    /**
     * The ad unit ID and request are ignored and no load fails, unlike AdMob, which can call
     * onRewardedVideoAdFailedToLoad.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        RewardedVideoAdListener l = listener;
        if (!loaded || l == null) return;
        loaded = false;
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
        main.post(() -> {
            l.onRewardedVideoCompleted();
            l.onRewarded(new RewardItem("vote", 1));
            l.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        main.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }
}
