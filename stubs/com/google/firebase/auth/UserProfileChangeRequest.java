// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    final String displayName;
    final Uri photoUri;

    private UserProfileChangeRequest(String displayName, Uri photoUri) {
        this.displayName = displayName;
        this.photoUri = photoUri;
    }

    public String getDisplayName() { return displayName; }
    public Uri getPhotoUri() { return photoUri; }

    public static class Builder {
        private String displayName;
        private Uri photoUri;

        /**
         * Unlike the real builder, which records a null set as removal, only the value is kept.
         */
        public Builder setDisplayName(String displayName) { this.displayName = displayName; return this; }
        public Builder setPhotoUri(Uri photoUri) { this.photoUri = photoUri; return this; }
        public UserProfileChangeRequest build() { return new UserProfileChangeRequest(displayName, photoUri); }
    }
}
