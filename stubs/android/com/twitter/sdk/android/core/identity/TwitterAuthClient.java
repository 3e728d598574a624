// Stand-in for Twitter Kit's sign-in client (com.twitter.sdk.android:twitter-core): asks the system for the provider's sign-in.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/** Starts ACTION_AUTHORIZE (extra "consumer_key") for a result; an OK result carries the extras "token", "secret" and "name". */
public class TwitterAuthClient {
    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";
    private static Callback<TwitterSession> pending;
    private final String consumerKey = Twitter.authConfig().consumerKey;

    public int getRequestCode() {
        return 140;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (pending != null) {
            callback.failure(new TwitterException("Authorize already in progress"));
            return;
        }
        pending = callback;
        try {
            // Twitter Kit tries the Twitter app and falls back to a web sign-in. Here only an
            // activity that handles this action can answer, and otherwise the attempt fails.
            activity.startActivityForResult(new Intent(ACTION_AUTHORIZE).putExtra("consumer_key", consumerKey), getRequestCode());
        } catch (ActivityNotFoundException e) {
            pending = null;
            callback.failure(new TwitterException("No Twitter sign-in on this device"));
        }
    }

    public void cancelAuthorize() {
        pending = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback<TwitterSession> c = pending;
        if (requestCode != getRequestCode() || c == null) return;
        pending = null;
        String token = data == null ? null : data.getStringExtra("token");
        if (resultCode != Activity.RESULT_OK || token == null)
            c.failure(new TwitterException("Authorization failed, request was canceled."));
        else {
            if (data.getStringExtra("name") != null) TwitterAuthToken.names.put(token, data.getStringExtra("name"));
            c.success(new Result<>(new TwitterSession(new TwitterAuthToken(token, data.getStringExtra("secret")))));
        }
    }
}
