// Stand-in for a signed-in Google account (com.google.android.gms:play-services-auth); its ID token is an unsigned JWT naming Google and the account.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {
    private final String id, email, name;

    GoogleSignInAccount(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /** Header {"alg":"none"}, payload {iss, sub: the account id, email, name}, as the Firebase Auth stand-in reads it. */
    public String getIdToken() {
        try {
            JSONObject p = new JSONObject().put("iss", "https://accounts.google.com").put("sub", id).put("email", email).put("name", name);
            return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(p.toString()) + ".unsigned";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
