package app.collections

/** Kotlin's ArrayDeque under the name app.fs.ForwardingFileSystem uses. */
typealias ArrayDequeBuilder<T> = ArrayDeque<T>

object ListUtils2 {
    /** Sorts [list] in place in natural order. */
    fun <T : Comparable<T>> sortInPlace(list: MutableList<T>) {
        list.sort()
    }
}
