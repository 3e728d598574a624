// Stand-in for Google sign-in (com.google.android.gms:play-services-auth): the chosen account comes back in the sign-in result's extras.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account of the extras "account_id", "email" and "name"; without one, fails as cancelled (12501). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra("account_id");
        if (id == null || id.isEmpty()) return Tasks.forException(new ApiException(new Status(12501)));
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra("email"), data.getStringExtra("name")));
    }
}
