// Stand-in for AdMob's reward (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.reward;

/**
 * AdMob declares RewardItem as an interface; this stub is a class whose constructor only its own
 * package can call.
 */
public class RewardItem {
    private final String type;
    private final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
