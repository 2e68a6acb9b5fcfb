// Stand-in for com.google.firebase.firestore.EventListener (Firebase Firestore is not served by Maven).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
