// Stand-in for androidx.collection's MutableIntObjectMap as the lazy measuring code keeps placeables
// by item index (package intcollections).
package intcollections

class IndexedCache {
    private val map = HashMap<Int, Any?>()

    /** The value stored for [index], or null. */
    fun get(index: Int): Any? = map[index]

    /** Stores [value] for [index]. */
    fun set(index: Int, value: Any?) {
        map[index] = value
    }
}
