// Stand-in for Firebase Auth's credential (com.google.firebase:firebase-auth): a provider id and the provider's token.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider, token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
