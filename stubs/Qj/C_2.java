// Stand-in for kotlin.collections.MapsKt as the minifier left it (Qj.C_2): t0 is mapOf(pair), s0 is
// getValue(map, key) with the key put first by the minifier.
package Qj;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class C_2 {
    private C_2() {
    }

    /** mapOf(pair) */
    public static <K, V> Map<K, V> t0(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** map.getValue(key): throws NoSuchElementException when the key is missing */
    public static <K, V> V s0(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }
}
