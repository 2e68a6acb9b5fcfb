// Stand-in for the Firestore backend (Firebase Firestore is not served by Maven and its servers are
// out of reach here): one in-memory document database per process, shared by every
// FirebaseFirestore instance, that stores what the app writes and answers reads and live queries.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class FirestoreStore {
    static final FirestoreStore INSTANCE = new FirestoreStore();

    /** Document path ("Usuarios/u1/dailyRecords/01-01-2025") to its fields. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    interface Watch {
        void changed();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : DataConverter.deepCopy(data);
    }

    /** Documents whose parent collection is {@code collectionPath}, ordered by path (document id). */
    synchronized List<Map.Entry<String, Map<String, Object>>> list(String collectionPath, boolean group) {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            int slash = path.lastIndexOf('/');
            String parent = slash < 0 ? "" : path.substring(0, slash);
            boolean match;
            if (group) {
                int p = parent.lastIndexOf('/');
                match = (p < 0 ? parent : parent.substring(p + 1)).equals(collectionPath);
            } else {
                match = parent.equals(collectionPath);
            }
            if (match) {
                out.add(new java.util.AbstractMap.SimpleImmutableEntry<>(path, DataConverter.deepCopy(e.getValue())));
            }
        }
        return out;
    }

    /** Writes a document. With merge the given fields are merged into the stored ones. */
    void set(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> target = merge && documents.containsKey(path)
                    ? documents.get(path) : new LinkedHashMap<>();
            if (!merge) {
                documents.put(path, target);
            } else if (!documents.containsKey(path)) {
                documents.put(path, target);
            }
            for (Map.Entry<String, Object> e : data.entrySet()) {
                applyField(target, e.getKey(), e.getValue(), merge);
            }
        }
        notifyWatches();
    }

    /** Updates fields (dotted paths allowed) of an existing document; fails when it does not exist. */
    void update(String path, Map<String, Object> fields) throws FirebaseFirestoreException {
        synchronized (this) {
            Map<String, Object> target = documents.get(path);
            if (target == null) {
                throw new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                applyDotted(target, e.getKey(), e.getValue());
            }
        }
        notifyWatches();
    }

    void delete(String path) {
        synchronized (this) {
            documents.remove(path);
        }
        notifyWatches();
    }

    @SuppressWarnings("unchecked")
    private void applyField(Map<String, Object> target, String key, Object value, boolean merge) {
        if (value instanceof FieldValue) {
            ((FieldValue) value).applyTo(target, key);
        } else if (merge && value instanceof Map && target.get(key) instanceof Map) {
            Map<String, Object> nested = (Map<String, Object>) target.get(key);
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                applyField(nested, e.getKey(), e.getValue(), true);
            }
        } else {
            target.put(key, resolveSentinels(value));
        }
    }

    @SuppressWarnings("unchecked")
    private void applyDotted(Map<String, Object> target, String dotted, Object value) {
        String[] parts = dotted.split("\\.");
        Map<String, Object> node = target;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        applyField(node, parts[parts.length - 1], value, false);
    }

    @SuppressWarnings("unchecked")
    private Object resolveSentinels(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                if (e.getValue() instanceof FieldValue) {
                    ((FieldValue) e.getValue()).applyTo(out, e.getKey());
                } else {
                    out.put(e.getKey(), resolveSentinels(e.getValue()));
                }
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(resolveSentinels(o));
            return out;
        }
        return value;
    }

    ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        post(watch::changed);
        return () -> watches.remove(watch);
    }

    private void notifyWatches() {
        for (Watch w : watches) {
            post(w::changed);
        }
    }

    /** Snapshot listeners are called on the main thread, as the real SDK does. */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(r);
        } else {
            // With no main looper the watch runs at once on the writing thread, unlike the real
            // SDK, which delivers snapshot events on the main thread by default.
            r.run();
        }
    }

    synchronized void clear() {
        documents.clear();
    }

    static Timestamp now() {
        return Timestamp.now();
    }

    static List<Object> emptyList() {
        return Collections.emptyList();
    }
}
