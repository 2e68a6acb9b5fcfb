package utils

import java.util.Collections

/**
 * A read-only copy of this list, for Compose state: later changes to the source list don't reach
 * it, and it can't be changed through a cast.
 */
fun <T> List<T>.createStableList(): List<T> = Collections.unmodifiableList(ArrayList(this))
