package app.types

/**
 * The content type of the item at an index of [items] in a lazy grid or list (kind 7: the progress tab's
 * widgets; kind 12: the plan's shortcuts, StateSetterCallback kind 15): items of one class share compositions.
 */
class ItemContentTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
