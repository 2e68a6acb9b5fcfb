/*
 * Wraps an optional no-argument action in a function object whose invoke calls it, with the
 * integer variant deciding only what happens when the action is null. All branches make the same
 * call. Apart from variant 4, each one asserts the action with !!, so a null action throws
 * NullPointerException at invoke time rather than at construction.
 */
package app.ui.compose2

// Runs the wrapped action; only variant 4 tolerates a missing action.
class ActionInvoker2(private val variant: Int, private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        // Worked case: ActionInvoker2(4, null)() returns without doing anything, while
        // ActionInvoker2(3, null)() or ActionInvoker2(4 + 1, null)() throws on the first line of
        // its branch.
        when (variant) {
            0 -> {
                action!!()
            }

            1 -> {
                action!!()
            }

            2 -> {
                action!!()
            }

            3 -> {
                action!!()
            }

            4 -> {
                // The safe call turns a missing action into a no-op instead of an exception.
                action?.invoke()
            }

            5 -> {
                action!!()
            }

            6 -> {
                action!!()
            }

            7 -> {
                action!!()
            }

            8 -> {
                action!!()
            }

            9 -> {
                action!!()
            }

            10 -> {
                action!!()
            }

            11 -> {
                action!!()
            }

            12 -> {
                action!!()
            }

            13 -> {
                action!!()
            }

            14 -> {
                action!!()
            }

            15 -> {
                action!!()
            }

            16 -> {
                action!!()
            }

            17 -> {
                action!!()
            }

            18 -> {
                action!!()
            }

            19 -> {
                action!!()
            }

            20 -> {
                action!!()
            }

            21 -> {
                action!!()
            }

            22 -> {
                action!!()
            }

            23 -> {
                action!!()
            }

            24 -> {
                action!!()
            }

            25 -> {
                action!!()
            }

            26 -> {
                action!!()
            }

            27 -> {
                action!!()
            }

            28 -> {
                action!!()
            }

            else -> {
                // Negative variants and any value above 28 land here and behave like variants 0 to
                // 3, including throwing on a null action.
                action!!()
            }
        }
    }
}
