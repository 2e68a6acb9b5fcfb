// Firestore's server timestamp placeholders (b4.ServerTimestamps, a name the minified code left for
// com.google.firebase.firestore.model.ServerTimestamps; Firestore is not served by Maven): a map
// whose "__type__" is "server_timestamp", with the local write time and the previous value.
package b4;

import Vc.FirestoreValue;

public final class ServerTimestamps {
    private ServerTimestamps() {
    }

    public static boolean isServerTimestamp(FirestoreValue value) {
        if (value == null || value.valueTypeCase() != FirestoreValue.MAP_VALUE) return false;
        FirestoreValue type = value.mapValue().fields().get("__type__");
        return type != null && "server_timestamp".equals(type.stringValue());
    }

    /** The value the field had before the pending write, or null; nested placeholders are skipped. */
    public static FirestoreValue previousValue(FirestoreValue serverTimestamp) {
        FirestoreValue previous = serverTimestamp.mapValue().fields().get("__previous_value__");
        if (isServerTimestamp(previous)) {
            return previousValue(previous);
        }
        return previous;
    }

    /** The time the pending write was made on this device. */
    public static FirestoreValue.TimestampValue getLocalWriteTime(FirestoreValue serverTimestamp) {
        FirestoreValue time = serverTimestamp.mapValue().fields().get("__local_write_time__");
        return time != null ? time.timestampValue() : new FirestoreValue.TimestampValue(0L, 0);
    }
}
