// Stand-in for com.google.firebase.firestore.ListenerRegistration (Firebase Firestore is not served by Maven).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
