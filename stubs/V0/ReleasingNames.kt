// Plain stand-in for the ordered set the Compose runtime's remember dispatcher keeps its node callbacks
// in (a scatter set, internal use) under the name the minifier left (V0.e_2), for Kd.p_2: b adds one.
package V0

class e_2 {
    /** The callbacks, in the order they were added. */
    val items: LinkedHashSet<Any?> = LinkedHashSet()

    /** Adds [item]. */
    fun b(item: Any?) {
        items.add(item)
    }
}
