// Readable name the decompiled Compose code gives to foundation-layout's precondition failure (package
// app.layout.internal): a failed require, as IllegalArgumentException.
package app.layout.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalArgumentException(message). */
    public static Void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
