// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
