// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): signs in the account a provider credential names.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.twitter.sdk.android.core.TwitterAuthToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, Set<String>> methodsByEmail = new HashMap<>();
    private FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }

    public void signOut() {
        user = null;
    }

    /**
     * The account is the provider token's JWT subject (with its email and name) when the token is a JWT,
     * the user id before '-' of a Twitter token (with the name Twitter gave for it), else the token itself.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential c) {
        String t = c.token;
        if (t == null || t.isEmpty()) return Tasks.forException(new Exception("The supplied auth credential is empty."));
        String account = t, email = "", name = null;
        String[] p = t.split("\\.");
        if (p.length == 3) {
            try {
                JSONObject o = new JSONObject(new String(Base64.decode(p[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
                account = o.getString("sub");
                email = o.optString("email");
                name = o.optString("name", null);
            } catch (Exception e) {
                return Tasks.forException(new Exception("The supplied auth credential is malformed.", e));
            }
        } else if (c.provider.equals("twitter.com") && t.indexOf('-') > 0) {
            account = t.substring(0, t.indexOf('-'));
            name = TwitterAuthToken.names.get(t);
        }
        if (!email.isEmpty()) synchronized (methodsByEmail) {
            Set<String> s = methodsByEmail.get(email);
            if (s == null) methodsByEmail.put(email, s = new LinkedHashSet<>());
            s.add(c.provider);
        }
        user = new FirebaseUser(c.provider, account, email, name);
        return Tasks.forResult(new AuthResult(user));
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        synchronized (methodsByEmail) {
            Set<String> s = methodsByEmail.get(email);
            return Tasks.forResult(new SignInMethodQueryResult(s == null ? new ArrayList<>() : new ArrayList<>(s)));
        }
    }
}
