package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/**
 * The answers of the results screen's dialogs, by [kind]. Kind 2 is "go back" in the dialog that
 * asks to cancel a running search: the search is given up (no longer pending) and the screen goes
 * back to the input the search came from, as the back button does when nothing is pending. Kind 3
 * runs after a swipe removed a result.
 */
internal class TallariaResultsDialogAction(
    private val fragment: TallariaResultsFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                fragment.tallariaFlagPending = false
                TallariaResultsClickListener(0, fragment).onClick(null)
            }
            // Kind 3 follows a swipe that removed a result: whether anything is left to log.
            3 -> fragment.updateEnabledState()
            else -> throw IllegalArgumentException("No dialog action of kind $kind")
        }
    }
}
