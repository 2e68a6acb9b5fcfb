// Stands in for Kotlin's Iterable.sortedWith under the name the decompiler gave it
// (sorting.ListSorter.sorted(comparator, items)); it hands on to the standard library.
package sorting

object ListSorter {
    /** The elements of [items] in the order of [comparator] (a stable sort; items is left as it is). */
    @JvmStatic
    fun <T> sorted(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)
}
