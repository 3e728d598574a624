// Stand-in for Twitter Kit's consumer key and secret (com.twitter.sdk.android:twitter-core).
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public final String consumerKey;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
    }
}
