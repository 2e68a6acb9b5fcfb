// Reads the Gson instance of Gson's TreeTypeAdapter (its package-private `gson` field), which the
// serialization and deserialization contexts of a tree type adapter hand their work on to.
package com.google.gson.internal.bind;

import com.google.gson.Gson;

public final class TreeTypeAdapterFields {
    private TreeTypeAdapterFields() {
    }

    public static Gson gson(TreeTypeAdapter<?> adapter) {
        return adapter.gson;
    }
}
