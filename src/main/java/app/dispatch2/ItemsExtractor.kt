package app.dispatch2

/**
 * Reads the items a snapshot state list (a [DailyRecordList], the meal suggestions' selected
 * foods) holds in the current snapshot (the state record the compiled screens read the list
 * through), as one list the caller can count and index.
 */
object ItemsExtractor {
    /** The current items of [list]; reading them inside a composition tracks the list. */
    @JvmStatic
    fun extract(list: List<*>): Snapshot = Snapshot(list.toList())

    /** The items of a list as one snapshot read them. */
    class Snapshot(val items: List<Any?>)
}
