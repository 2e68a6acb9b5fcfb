// Stand-in for com.google.firebase.auth.UserInfo (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();
    String getProviderId();
    String getDisplayName();
    Uri getPhotoUrl();
    String getEmail();
    String getPhoneNumber();
    boolean isEmailVerified();
}
