// Stand-in for an AdMob ad request (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            // Ignores the id; AdMob uses it to serve test ads to that device.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
