package vf

import app.dialogs2.NavigationHandler

/**
 * An action built as ([first], [kind]); kind 7 is the dismiss action of the notice on top of
 * jb.PlanScreenContent: it goes back through the screen's navigation (none: nothing happens).
 */
class h_2(
    private val first: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (first as NavigationHandler?)?.navigateBack()
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
