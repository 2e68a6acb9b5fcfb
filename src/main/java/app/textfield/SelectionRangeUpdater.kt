package app.textfield

import kotlin.jvm.internal.Ref

// Remembers where the first match starts and where the latest match ends, and replaces each match with "".
class SelectionRangeUpdater(
    private val startRef: Ref.IntRef,
    private val endRef: Ref.IntRef,
    private val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val range = (p1 as MatchResult).range
        if (mode == 0) {
            // Start is set only once, at the first match (-1 means unset); the end moves with
            // every match.
            if (startRef.element == -1) startRef.element = range.first
            val inclusive = range.last
            // range.last is inclusive, so adding 1 stores an exclusive end, e.g. a match over 3..5
            // stores 6.
            endRef.element = inclusive + 1
        } else {
            if (startRef.element == -1) startRef.element = range.first
            val inclusive = range.last
            endRef.element = inclusive + 1
        }
        return ""
    }
}
