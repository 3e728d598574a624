// Stand-in for Twitter Kit's OAuth token (com.twitter.sdk.android:twitter-core); a token starts with "<user id>-".
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    /** The account name Twitter gave with each token, as its API would answer for the token. */
    public static final java.util.Map<String, String> names = new java.util.concurrent.ConcurrentHashMap<>();
    public final String token, secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
