// Firestore's Util as the minifier left it (ec.q_2): f is exceptionFromStatus, the Firestore exception
// for a failed call's status. Without gRPC (not on the class path) a status is only its text, so the
// exception carries that text with code UNKNOWN.
package ec;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class q_2 {
    private q_2() {
    }

    public static FirebaseFirestoreException f(Object status) {
        return new FirebaseFirestoreException(String.valueOf(status), FirebaseFirestoreException.Code.UNKNOWN);
    }
}
