package app.priveria.ui

/**
 * Every caseIndex runs the callback exactly once, so the index never changes behaviour.
 */
class ActionInvoker(private val caseIndex: Int, private val callback: () -> Unit) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /** An invoker with nothing to run (a sheet content's callback its caller does not need). */
    constructor(caseIndex: Int) : this(caseIndex, {})

    override fun invoke() {
        when (caseIndex) {
            0, 2, 4, 5, 20, 21 -> callback()
            1, 3 -> callback()
            else -> callback()
        }
    }
}
