// kotlin-reflect's compact()/toReadOnlyList under the name the minifier left (app.util.CollectionUtils).
package app.util

object CollectionUtils {
    @JvmStatic
    fun <T> toReadOnlyList(items: List<T>): List<T> = when (items.size) {
        0 -> emptyList()
        1 -> listOf(items[0])
        else -> ArrayList(items)
    }
}
