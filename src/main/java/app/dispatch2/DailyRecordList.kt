package app.dispatch2

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The observable list the screens keep in Compose state: selected dates, selected meal indexes,
 * the initial item ids of a list and the like. Reads inside a composition are tracked and every
 * change recomposes the readers, as with Compose's snapshot state list, which holds the items.
 * Callers keep items of different kinds in it (dates, ids, meal indexes), so it holds Any?.
 */
class DailyRecordList private constructor(
    private val items: SnapshotStateList<Any?>,
) : MutableList<Any?> by items, RandomAccess {

    constructor() : this(SnapshotStateList())

    constructor(elements: Collection<Any?>) : this(SnapshotStateList<Any?>().also { it.addAll(elements) })

    companion object {
        /** A DailyRecordList over [items] itself: changes through either are seen by both. */
        @Suppress("UNCHECKED_CAST")
        fun over(items: SnapshotStateList<*>): DailyRecordList = DailyRecordList(items as SnapshotStateList<Any?>)
    }

    override fun equals(other: Any?): Boolean = when (other) {
        is DailyRecordList -> items.toList() == other.items.toList()
        is List<*> -> items.toList() == other
        else -> false
    }

    override fun hashCode(): Int = items.toList().hashCode()

    override fun toString(): String = items.toList().toString()
}
