// Stand-in for com.google.firebase.auth.AdditionalUserInfo (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    String getProviderId();

    boolean isNewUser();
}
