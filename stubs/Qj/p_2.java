// Stand-in for kotlin.collections.CollectionsKt (CollectionsKt__CollectionsKt) as the minifier left it
// (Qj.p_2): Z is listOf, V is arrayListOf, Y is lastIndex.
package Qj;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** listOf(*elements) */
    @SafeVarargs
    public static <T> List<T> Z(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(*elements) */
    @SafeVarargs
    public static <T> ArrayList<T> V(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** list.lastIndex */
    public static int Y(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
