// Access to the backing array of Compose's MutableVector, which is @PublishedApi internal in
// compose-runtime (public in the class file, hidden from Kotlin callers): the minified code walks
// its request vectors through it (see app/holder/TaggedHolderSupport.kt).
package vectors;

import androidx.compose.runtime.collection.MutableVector;

public final class ItemVectors {
    private ItemVectors() {
    }

    /** The vector's backing array; only the first getSize() entries are elements. */
    public static <T> T[] content(MutableVector<T> vector) {
        return vector.content;
    }
}
