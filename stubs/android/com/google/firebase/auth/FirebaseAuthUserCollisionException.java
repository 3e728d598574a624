// Stand-in for Firebase Auth's account collision error (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
}
