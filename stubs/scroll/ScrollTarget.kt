// Stands in for the scroll-range view of a Compose lazy layout as the minifier left it (package
// scroll): the item count and the visible index range of the last layout pass.
package scroll

interface ScrollTarget {
    val itemCount: Int
    val firstVisibleIndex: Int
    val lastVisibleIndex: Int
}
