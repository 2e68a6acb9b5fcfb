// Stand-in for kotlin.collections.ArraysKt as the minifier left it (Qj.l): q1 is array.toList().
// Hands on to the stdlib.
package Qj;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class l {
    private l() {
    }

    /** array.toList() */
    public static <T> List<T> q1(T[] array) {
        return ArraysKt.toList(array);
    }
}
