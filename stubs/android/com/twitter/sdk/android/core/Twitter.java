// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): holds the app's configuration.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig c) {
        config = c;
    }

    public static TwitterAuthConfig authConfig() {
        if (config == null) throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        return config.authConfig;
    }
}
