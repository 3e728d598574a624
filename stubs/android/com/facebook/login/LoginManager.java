// Stand-in for Facebook login (com.facebook.android:facebook-login): asks the system for the provider's login, whose result extras give the token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/** Starts ACTION_LOGIN (extra "permissions") for REQUEST_CODE; an OK result carries the extra "token", a failed one "error". */
public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        manager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String t = data == null ? null : data.getStringExtra("token");
            if (resultCode == Activity.RESULT_CANCELED && (data == null || !data.hasExtra("error"))) callback.onCancel();
            else if (resultCode != Activity.RESULT_OK || t == null || t.isEmpty())
                callback.onError(new FacebookException(data == null || data.getStringExtra("error") == null ? "Log in attempt failed" : data.getStringExtra("error")));
            else callback.onSuccess(new LoginResult(new AccessToken(t)));
            return true;
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }

    /** No login session is kept here: each login hands its token to the callback only. */
    public void logOut() {
    }
}
