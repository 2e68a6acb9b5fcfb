// Stand-in for com.google.firebase.firestore.FieldPath (Firebase Firestore is not served by Maven):
// a dotted path of field names, as the local document store addresses nested fields.
package com.google.firebase.firestore;

public final class FieldPath {
    private final String[] segments;

    private FieldPath(String[] segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames == null || fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return new FieldPath(fieldNames.clone());
    }

    public static FieldPath documentId() {
        return new FieldPath(new String[] {"__name__"});
    }

    /** The path in the dotted form the string overloads of Query take. */
    @Override
    public String toString() {
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
