package collections

/** Copies and first-element access over the plan's lists. */
object CollectionUtils {
    /** The first element; throws NoSuchElementException for an empty list. */
    @JvmStatic
    fun <T> firstItem(list: List<T>): T = list.first()

    /** A new list with the same elements, so later changes to either list don't reach the other. */
    @JvmStatic
    fun <T> copyList(list: Collection<T>): MutableList<T> = ArrayList(list)

    /** The first element, under the name the week's share list uses; throws for an empty list. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    /** The elements [predicate] keeps, in their order. */
    @JvmStatic
    fun <T> filter(predicate: (T) -> Boolean, items: Iterable<T>): List<T> = items.filter(predicate)
}
