// Stands in for the minified com.google.firebase.storage.f (StorageMetadata.MetadataValue): a
// metadata field's value together with whether the user set it (c) or it is a default.
package com.google.firebase.storage;

public final class f_2 {
    /** True when the value was given by the user (or read from the server), false for a default. */
    public final boolean c;
    /** The value itself. */
    public final Object b;

    private f_2(Object value, boolean userProvided) {
        this.b = value;
        this.c = userProvided;
    }

    /** MetadataValue.withDefaultValue */
    public static f_2 a(Object value) {
        return new f_2(value, false);
    }

    /** MetadataValue.withUserValue */
    public static f_2 b(Object value) {
        return new f_2(value, true);
    }

    public Object getValue() {
        return b;
    }

    public boolean isUserProvided() {
        return c;
    }
}
