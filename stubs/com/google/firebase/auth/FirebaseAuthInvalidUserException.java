// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
