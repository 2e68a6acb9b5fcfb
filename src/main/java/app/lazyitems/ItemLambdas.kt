package app.lazyitems

/**
 * A lazy list's key ([kind] 3) or content type ([kind] 4) for an index: [mapper] applied to the
 * item at that index (never null: both are given to the list as keys or types).
 */
class ItemLambdas(
    private val mapper: (Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper(items[index]) as Any
}
