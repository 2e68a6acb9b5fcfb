// Stand-in for kotlin.collections.CollectionsKt__IterablesKt as the minifier left it (Qj.q_2):
// g0(iterable, default) is collectionSizeOrDefault.
package Qj;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    /** The iterable's size when it is a Collection, else the default. */
    public static int g0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
