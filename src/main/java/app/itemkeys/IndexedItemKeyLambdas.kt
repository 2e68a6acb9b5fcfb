package app.itemkeys

/**
 * A lazy list's key for an index whose selector takes the index and the item ([kind] 28: the
 * shortcuts, StateSetterCallback kind 15): [selector]'s key of the item at that index.
 */
class IndexedItemKeyLambdas(
    private val selector: (Any?, Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index])!!
}
