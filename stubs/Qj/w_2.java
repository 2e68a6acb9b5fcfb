// Stand-in for kotlin.collections.EmptyList as the minifier left it (Qj.w_2): d is its instance.
package Qj;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class w_2 {
    private w_2() {
    }

    /** The shared empty list (kotlin.collections.EmptyList, what emptyList() returns). */
    public static final List<Object> d = CollectionsKt.emptyList();
}
