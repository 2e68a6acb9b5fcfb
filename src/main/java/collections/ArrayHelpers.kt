package collections

/** Lists built from the given elements, in argument order. */
object ArrayHelpers {
    @JvmStatic
    fun <T> asItemList(vararg items: T): List<T> = items.toList()
}
