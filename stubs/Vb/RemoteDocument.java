// Stand-in for Firestore's DocumentSnapshot under the minified name Vb.RemoteDocument (Firebase
// Firestore is not served by Maven; the snapshot itself is the stand-in in
// stubs/com/google/firebase/firestore). getFieldMap() is the snapshot's getData().
package Vb;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

public class RemoteDocument {
    private final DocumentSnapshot snapshot;

    public RemoteDocument(DocumentSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public DocumentSnapshot getSnapshot() {
        return snapshot;
    }

    /** The document's fields, or null when the document does not exist. */
    public Map<String, Object> getFieldMap() {
        return snapshot.getData();
    }
}
