// Stand-in for the state of Compose foundation's ScrollState (its value, maximum and fractional
// accumulator are private in the library) under the name the minifier left (h0.x0_2), for the copy of
// its scroll-delta handler in the app's dispatcher: a the scroll value, d the maximum value, e the
// fraction of a pixel carried between deltas.
package h0

/** A scroll position. */
class x0_2(initial: Int = 0, maxValue: Int = Int.MAX_VALUE) {
    /** The scroll value, in pixels. */
    @JvmField
    val a = IntCell(initial)

    /** The largest scroll value. */
    @JvmField
    val d = IntCell(maxValue)

    /** The part of a pixel not yet scrolled. */
    @JvmField
    var e: Float = 0f

    /** One Int value: i() reads it, k(value) writes it. */
    class IntCell(private var value: Int) {
        fun i(): Int = value

        fun k(newValue: Int) {
            value = newValue
        }
    }
}
