// Stand-in for Firebase Auth's user (com.google.firebase:firebase-auth); its ID token reads "stub:<provider>:<account>:<email>", then ":<name>" when the provider gave one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String provider, account, email, name;

    FirebaseUser(String provider, String account, String email, String name) {
        this.provider = provider;
        this.account = account;
        this.email = email;
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("stub:" + provider + ":" + account + ":" + email + (name == null ? "" : ":" + name)));
    }
}
