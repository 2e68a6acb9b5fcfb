// Compose foundation's LazyListScope item calls under the name the minifier left (r0.g_2), in their compiled
// form (default-argument mask, the content as the composable lambda's Function class), for the Kotlin
// callers that pass the minifier's composable lambdas: q(scope, count, key, itemContent, mask) is
// scope.items(count, key, itemContent) and o(scope, key, content, mask) scope.item(key, content). A set mask
// bit takes that argument's default (items: bit 1 the key, bit 2 the content type; item: bit 0 the key,
// bit 1 the content type); the minifier dropped the content type, which always keeps its default.
package r0;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class g_2 {
    /** The library's default content type for items: none. */
    private static final Function1<Object, Object> NO_CONTENT_TYPE = index -> null;

    private g_2() {
    }

    @SuppressWarnings("unchecked")
    public static void q(LazyListScope scope, int count, Function1 key, Function4 itemContent, int mask) {
        scope.items(count, (mask & 2) != 0 ? null : key, NO_CONTENT_TYPE, itemContent);
    }

    @SuppressWarnings("unchecked")
    public static void o(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }
}
