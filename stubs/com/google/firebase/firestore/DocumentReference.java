// Stand-in for com.google.firebase.firestore.DocumentReference (Firebase Firestore is not served by
// Maven): one document of the local document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        if (path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + path.split("/").length);
        }
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<DocumentSnapshot> get(Source source) {
        // Ignores the source and always reads the local store, where the real SDK honours CACHE or
        // SERVER.
        return get();
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, FirestoreStore.INSTANCE.read(path));
    }

    public Task<Void> set(Object data) {
        try {
            FirestoreStore.INSTANCE.set(path, DataConverter.encodeDocument(data), false);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> set(Object data, SetOptions options) {
        try {
            FirestoreStore.INSTANCE.set(path, DataConverter.encodeDocument(data), options.merge);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    // Takes any value type (the real signature names Map<String, Object>), so that a Kotlin map of
    // one value type (hashMapOf("likes" to 1)) is accepted as it is by the real SDK's callers.
    public Task<Void> update(Map<String, ?> data) {
        try {
            FirestoreStore.INSTANCE.update(path, DataConverter.encodeDocument(data));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing field name with no value is dropped here, while the real SDK throws
        // IllegalArgumentException for an odd number of arguments.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put(String.valueOf(moreFieldsAndValues[i]), moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        FirestoreStore.INSTANCE.delete(path);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        final Object[] previous = {new Object()};
        return FirestoreStore.INSTANCE.watch(() -> {
            DocumentSnapshot snap = snapshot();
            if (!Objects.equals(previous[0], snap.data)) {
                previous[0] = snap.data;
                listener.onEvent(snap, null);
            }
        });
    }

    public ListenerRegistration addSnapshotListener(android.app.Activity activity, EventListener<DocumentSnapshot> listener) {
        // Ignores the activity, so unlike the real SDK the listener is not removed when the
        // activity stops.
        return addSnapshotListener(listener);
    }

    public ListenerRegistration addSnapshotListener(java.util.concurrent.Executor executor, EventListener<DocumentSnapshot> listener) {
        // Ignores the executor; events still go to the main thread instead of running on it.
        return addSnapshotListener(listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
