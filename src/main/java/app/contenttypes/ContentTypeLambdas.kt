package app.contenttypes

/**
 * A lazy list's content type for an index ([kind] 8, 9: the coach's cards). The lists give no
 * content type, so every item has Compose's default, null.
 */
class ContentTypeLambdas(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
