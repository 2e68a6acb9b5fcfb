package app.itemkeys

/** A lazy list's key for an index ([kind] 21, 22: the coach's cards): [selector]'s key of the item at that index. */
class IndexedKeyLambdas(
    private val selector: (Any?) -> Any,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
