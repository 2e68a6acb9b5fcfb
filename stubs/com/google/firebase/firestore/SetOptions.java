// Stand-in for com.google.firebase.firestore.SetOptions (Firebase Firestore is not served by Maven).
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
