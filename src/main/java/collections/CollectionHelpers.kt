package collections

/** First-element access for callers that cast the result themselves. */
object CollectionHelpers {
    /** The first element; throws NoSuchElementException for an empty list. */
    @JvmStatic
    fun firstItem(list: List<*>): Any? = list.first()
}
