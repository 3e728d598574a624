// Stand-in for Google sign-in's client (com.google.android.gms:play-services-auth).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** GoogleSignIn.ACTION_SIGN_IN with the extras "server_client_id" and "request_email". */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("server_client_id", options.serverClientId)
                .putExtra("request_email", options.email);
    }
}
