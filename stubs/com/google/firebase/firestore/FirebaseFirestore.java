// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase Firestore is not served by
// Maven and its servers are out of reach): the entry point to an in-memory document store shared by
// the whole process, so that documents the app writes can be read and listened to again.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static final FirebaseFirestore DEFAULT = new FirebaseFirestore();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return DEFAULT;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return DEFAULT;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public Query collectionGroup(String collectionId) {
        return new Query(this, collectionId, true);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    /** Drops every stored document (the local counterpart of clearing persistence). */
    public com.google.android.gms.tasks.Task<Void> clearPersistence() {
        FirestoreStore.INSTANCE.clear();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
