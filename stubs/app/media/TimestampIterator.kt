// A role interface the decompiled code names (package app.media, a readable name the decompiler
// gave it): an iterator over timestamps, as app.compat.TypefaceMealHelper's empty iterator
// implements it. Its members are the ones that class overrides; no file shows the library type
// behind it.
package app.media

interface TimestampIterator {
    /** The next timestamp without moving on; throws NoSuchElementException when there is none. */
    fun getPeekTimestamp(): Long

    /** The last timestamp; throws NoSuchElementException when there is none. */
    fun getLastTimestamp(): Long

    /** Moves to the next timestamp; false when there is none. */
    fun next(): Boolean

    fun isEmpty(): Boolean
}
