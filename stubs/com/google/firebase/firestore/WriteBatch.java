// Stand-in for com.google.firebase.firestore.WriteBatch (Firebase Firestore is not served by Maven):
// collects writes and applies them to the local document store on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private interface Write {
        void apply() throws Exception;
    }

    private final List<Write> writes = new ArrayList<>();

    WriteBatch() {}

    public WriteBatch set(DocumentReference ref, Object data) {
        Map<String, Object> encoded = DataConverter.encodeDocument(data);
        writes.add(() -> FirestoreStore.INSTANCE.set(ref.getPath(), encoded, false));
        return this;
    }

    public WriteBatch set(DocumentReference ref, Object data, SetOptions options) {
        Map<String, Object> encoded = DataConverter.encodeDocument(data);
        writes.add(() -> FirestoreStore.INSTANCE.set(ref.getPath(), encoded, options.merge));
        return this;
    }

    public WriteBatch update(DocumentReference ref, Map<String, Object> data) {
        Map<String, Object> encoded = DataConverter.encodeDocument(data);
        writes.add(() -> FirestoreStore.INSTANCE.update(ref.getPath(), encoded));
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.add(() -> FirestoreStore.INSTANCE.delete(ref.getPath()));
        return this;
    }

    /**
     * Runs the writes in queue order and undoes none if a later one throws, unlike Firestore's
     * atomic commit; Firestore also refuses a batch once committed, and this one does not.
     */
    public Task<Void> commit() {
        try {
            for (Write w : writes) w.apply();
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
