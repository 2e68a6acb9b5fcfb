// Stands in for Kotlin's kotlin.collections.CollectionsKt.getOrNull under the name and argument order
// the minifier left (collectionutil.CollectionUtils.getOrNull(index, list)); it hands on to the Kotlin
// standard library.
package collectionutil;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The element at index, or null when index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
