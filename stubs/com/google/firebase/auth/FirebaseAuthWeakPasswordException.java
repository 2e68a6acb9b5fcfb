// Stand-in for com.google.firebase.auth.FirebaseAuthWeakPasswordException (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
