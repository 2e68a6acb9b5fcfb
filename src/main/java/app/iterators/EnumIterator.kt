package app.iterators

/**
 * An iterator over a list of entries (an enum's entries) in their order, which callers walk with
 * hasNext and next. [role] is the role number the minified code builds it with (5: the entries walk
 * of AppHelpers.newSubscriber).
 */
class EnumIterator(private val entries: List<*>, val role: Int) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < entries.size

    override fun next(): Any? {
        if (index >= entries.size) throw NoSuchElementException()
        return entries[index++]
    }
}
