// Stand-in for kotlin.collections.CollectionsKt (the ___CollectionsKt part) as the minifier left it
// (Qj.o_2). Each member hands on to the stdlib function its call sites show; where the minifier put the
// receiver last (G0, l1) it goes back to the library's order.
package Qj;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    /** iterable.distinct() */
    public static <T> List<T> x0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** iterable.firstOrNull() */
    public static <T> T F0(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** list.first() */
    public static <T> T D0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** list.lastOrNull() */
    public static <T> T Q0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** list.getOrNull(index) */
    public static <T> T G0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** iterable.singleOrNull() */
    public static <T> T i1(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    /** iterable.average() over Doubles */
    public static double v0(Iterable<Double> values) {
        return CollectionsKt.averageOfDouble(values);
    }

    /** iterable.sortedWith(comparator) */
    public static <T> List<T> l1(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** iterable.toList() */
    public static <T> List<T> t1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** iterable.toMutableList() */
    public static <T> List<T> v1(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** iterable.toSet() */
    public static <T> Set<T> y1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** collection + iterable */
    public static <T> List<T> c1(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** iterable.contains(element) */
    public static <T> boolean w0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** iterable.reversed() */
    public static <T> List<T> e1(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    /** iterable zip other, as a list of pairs */
    public static <T, R> List<Pair<T, R>> C1(Iterable<? extends T> iterable, Iterable<? extends R> other) {
        return CollectionsKt.zip(iterable, other);
    }
}
