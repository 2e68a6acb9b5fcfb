// Stand-in for com.google.firebase.firestore.Source (Firebase Firestore is not served by Maven). The
// local store is both server and cache, so every source reads the same documents.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
