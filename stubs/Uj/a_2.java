// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (Uj.a_2), read from Kotlin as a static
// field: the enum is internal to the Kotlin runtime, so the marker is taken from IntrinsicsKt.
package Uj;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    private a_2() {
    }

    /** The value a suspend function returns when it suspended (kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED). */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
