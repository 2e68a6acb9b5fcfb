// Facebook's FlushReason (internal to Kotlin callers in the SDK) under the name the minifier left
// (com.facebook.appevents.n): a flush reason the app hands to h_2.d, which Kotlin callers can name.
package com.facebook.appevents;

public final class n_2 {
    /** The SDK's reason for the flush. */
    public final FlushReason reason;

    public n_2(FlushReason reason) {
        this.reason = reason;
    }

    /** A flush the app asks for itself (FlushReason.EXPLICIT). */
    public static n_2 explicit() {
        return new n_2(FlushReason.EXPLICIT);
    }
}
