package sorting

import app.sync.RecordSortComparator

/**
 * The records' multi-kind comparator (app.sync.RecordSortComparator) typed for Kotlin's sortedWith:
 * the kind picks the compared key (19: a meal item's order).
 */
@Suppress("UNCHECKED_CAST")
class ItemComparator(kind: Int) : Comparator<Any?> by (RecordSortComparator(kind) as Comparator<Any?>)
