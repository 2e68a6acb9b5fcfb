// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth is not served by Maven): what a
// sign-in call was given, kept so the local auth can derive the signed-in user from it.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
