// Stands in for the minified com.google.android.gms.common.internal.J (Preconditions and Objects
// of play-services-basement merged with ApiExceptionUtil): each member hands on to the real class.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class J_2 {
    private J_2() {}

    /** Preconditions.checkNotNull: returns reference, throws NullPointerException when null. */
    public static <T> T g(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Objects.equal: true when both are null or a.equals(b). */
    public static boolean k(Object a, Object b) {
        return Objects.equal(a, b);
    }

    /** Preconditions.checkNotEmpty: returns s, throws IllegalArgumentException with message when empty. */
    public static String e(String s, Object message) {
        return Preconditions.checkNotEmpty(s, message);
    }

    /** ApiExceptionUtil.fromStatus: the ApiException (or resolvable one) for a failed status. */
    public static ApiException l(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
