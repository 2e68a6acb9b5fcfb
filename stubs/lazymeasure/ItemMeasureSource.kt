// Stand-in for Compose foundation's LazyLayoutMeasureScope as the lazy-grid measuring code reads it
// (package lazymeasure): the measurables of the item at an index (compose(index)).
package lazymeasure

fun interface ItemMeasureSource {
    fun measurablesAt(index: Int): List<*>
}
