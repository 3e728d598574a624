// Stand-in for Firebase Auth's Twitter provider (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

public class TwitterAuthProvider {
    public static AuthCredential getCredential(String token, String secret) {
        return new AuthCredential("twitter.com", token);
    }
}
