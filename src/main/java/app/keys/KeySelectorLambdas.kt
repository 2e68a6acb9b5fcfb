package app.keys

/**
 * The key of an item of a lazy list, by [kind] (kinds 28 and 29: the coach's cards). No file tells
 * what identifies a card, so its key is its hash code, which a Bundle can keep.
 */
class KeySelectorLambdas(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.hashCode()
}
