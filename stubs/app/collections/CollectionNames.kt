// Compose's MutableVector and a node's child list in the shape the minifier left them (package
// app.collections): a vector has a size and its items array; a child list wraps the vector.
package app.collections

class ItemVector(initialCapacity: Int = 16) {
    var items: Array<Any?> = arrayOfNulls(initialCapacity)
        private set
    var size: Int = 0
        private set

    fun add(item: Any?) {
        if (size == items.size) {
            items = items.copyOf(maxOf(1, items.size * 2))
        }
        items[size++] = item
    }

    fun clear() {
        items.fill(null, 0, size)
        size = 0
    }
}

class VectorList(val vector: ItemVector)
