// Stand-in for Twitter Kit's result (com.twitter.sdk.android:twitter-core).
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
