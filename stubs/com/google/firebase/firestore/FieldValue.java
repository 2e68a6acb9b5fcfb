// Stand-in for com.google.firebase.firestore.FieldValue (Firebase Firestore is not served by Maven):
// write sentinels that the local document store applies when a document is written.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class FieldValue {
    FieldValue() {}

    /** Applies this sentinel to field {@code key} of {@code target}. */
    abstract void applyTo(Map<String, Object> target, String key);

    public static FieldValue delete() {
        return new FieldValue() {
            // Also removes the field in a set without merge, where the real SDK rejects
            // FieldValue.delete() with IllegalArgumentException.
            @Override void applyTo(Map<String, Object> target, String key) { target.remove(key); }
        };
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            // Stores the device clock at write time, not the server's commit time as the real
            // backend does.
            @Override void applyTo(Map<String, Object> target, String key) { target.put(key, Timestamp.now()); }
        };
    }

    public static FieldValue increment(long l) {
        return new FieldValue() {
            @Override void applyTo(Map<String, Object> target, String key) {
                Object old = target.get(key);
                if (old instanceof Double) target.put(key, (Double) old + l);
                else if (old instanceof Number) target.put(key, ((Number) old).longValue() + l);
                else target.put(key, l);
            }
        };
    }

    public static FieldValue increment(double d) {
        return new FieldValue() {
            @Override void applyTo(Map<String, Object> target, String key) {
                Object old = target.get(key);
                target.put(key, (old instanceof Number ? ((Number) old).doubleValue() : 0d) + d);
            }
        };
    }

    public static FieldValue arrayUnion(Object... elements) {
        List<Object> add = new ArrayList<>();
        for (Object o : elements) add.add(DataConverter.encode(o));
        return new FieldValue() {
            @Override void applyTo(Map<String, Object> target, String key) {
                List<Object> list = target.get(key) instanceof List ? new ArrayList<>((List<?>) target.get(key)) : new ArrayList<>();
                for (Object o : add) if (!list.contains(o)) list.add(o);
                target.put(key, list);
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        List<Object> remove = new ArrayList<>();
        for (Object o : Arrays.asList(elements)) remove.add(DataConverter.encode(o));
        return new FieldValue() {
            @Override void applyTo(Map<String, Object> target, String key) {
                List<Object> list = target.get(key) instanceof List ? new ArrayList<>((List<?>) target.get(key)) : new ArrayList<>();
                list.removeAll(remove);
                target.put(key, list);
            }
        };
    }
}
