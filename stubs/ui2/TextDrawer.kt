// Compose's TextRange factory under the name the decompiled edit command (app/actions/ActionLambda kind 1)
// calls it by (package ui2): the range packed in its compiled form, start in the high 32 bits, end in the low.
package ui2

object TextDrawer {
    /** TextRange(start, end) as its packed long. */
    @JvmStatic
    fun range(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
