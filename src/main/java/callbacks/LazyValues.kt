package callbacks

/**
 * Initializers for lazy properties that start empty. Kind 1 builds the mutable map of default
 * values a screen fills on first use (keyed by setting name).
 */
class LazyValues(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> HashMap<String, Any?>()
        else -> ArrayList<Any?>()
    }
}
