// Stands in for Kotlin's kotlin.collections.CollectionsKt list helpers under the name the minifier
// left (collections.ListMutations): each hands on to the Kotlin standard library.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListMutations {
    private ListMutations() {
    }

    /** Removes and returns the last element; throws NoSuchElementException when list is empty. */
    public static Object removeLast(List list) {
        return CollectionsKt.removeLast(list);
    }
}
