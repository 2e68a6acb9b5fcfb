/*
 * Wraps a no-argument callback and runs it under a numeric kind. Every kind runs the callback
 * exactly once, and kind 12 also prints a line first. Kinds 14 and 15 return true, and all other
 * kinds return Unit.
 */
package app.paywall

class CallbackRunner(
    private val kind: Int,
    private val callback: () -> Unit,
) : () -> Any {
    /**
     * The Any result lets callers tell the true kinds apart from the rest; the callback's own
     * result is never passed on.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            5 -> callback()
            6 -> callback()
            7 -> callback()
            8 -> callback()
            9 -> callback()
            10 -> callback()
            11 -> callback()
            12 -> {
                println("click")
                callback()
            }
            13 -> callback()
            14 -> {
                // Returns true right after the callback and skips the trailing Unit return.
                callback()
                return true
            }
            15 -> {
                callback()
                return true
            }
            16 -> callback()
            17 -> callback()
            18 -> callback()
            19 -> callback()
            20 -> callback()
            21 -> callback()
            22 -> callback()
            23 -> callback()
            24 -> callback()
            25 -> callback()
            26 -> callback()
            27 -> callback()
            28 -> callback()
            else -> callback()
        }
        // Reached by every kind except 14 and 15.
        return Unit
    }
}
