// Stand-in for com.google.firebase.auth.FirebaseUserMetadata (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long creationTimestamp;
    long lastSignInTimestamp;

    /**
     * Both times come from this object's creation, not from the server's account record.
     */
    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = creationTimestamp;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }
}
