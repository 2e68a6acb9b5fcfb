// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firebase Firestore is not served by
// Maven): a read of one document of the local store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.CONFIRMED;
    }

    /** The document's fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : DataConverter.deepCopy(data);
    }

    public boolean contains(String field) {
        return get(field) != null;
    }

    /** A field by name or dotted path. */
    public Object get(String field) {
        if (data == null) return null;
        Object node = data;
        for (String part : field.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return DataConverter.deepCopy(node);
    }

    public <T> T get(String field, Class<T> valueType) {
        return DataConverter.decode(get(field), valueType);
    }

    public String getString(String field) {
        Object v = get(field);
        return v == null ? null : (String) v;
    }

    public Long getLong(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).longValue();
    }

    public Double getDouble(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).doubleValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        T value = DataConverter.decode(data, valueType);
        // A String field marked @DocumentId receives this document's id, as with the real mapper.
        for (Class<?> c = valueType; value != null && c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(DocumentId.class) && f.getType() == String.class) {
                    try {
                        f.setAccessible(true);
                        f.set(value, getId());
                    } catch (ReflectiveOperationException | RuntimeException ignored) {
                        // a field that can't be set keeps the stored value
                    }
                }
            }
        }
        return value;
    }

    // The minified names the app's code calls DocumentSnapshot's methods by (Vb.m_2 in the tree).

    /** get(field) under its minified name; null for a field the document doesn't hold (as get). */
    @androidx.annotation.Nullable
    public Object d(String field) {
        return get(field);
    }

    /** getData() under its minified name. */
    public Map<String, Object> f() {
        return getData();
    }

    /** getId() under its minified name. */
    public String g() {
        return getId();
    }

    /** contains(field) under its minified name. */
    public boolean b(String field) {
        return contains(field);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
