// Stand-in for com.google.firebase.firestore.SnapshotMetadata (Firebase Firestore is not served by
// Maven). Writes to the local store are applied at once, so nothing is ever pending or cached.
package com.google.firebase.firestore;

public final class SnapshotMetadata {
    static final SnapshotMetadata CONFIRMED = new SnapshotMetadata();

    private SnapshotMetadata() {}

    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}
