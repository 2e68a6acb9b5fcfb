// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    private GoogleAuthProvider() {}

    /** The e-mail comes from the Google ID token's claims when it is a readable JWT. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        String token = idToken != null ? idToken : accessToken;
        return new AuthCredential(PROVIDER_ID, JwtClaims.email(token), token);
    }
}
