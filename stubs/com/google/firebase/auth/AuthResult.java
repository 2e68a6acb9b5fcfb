// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();

    AuthCredential getCredential();
}
