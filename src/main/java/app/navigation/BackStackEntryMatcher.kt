package app.navigation

import androidx.navigation3.runtime.NavKey
import app.paywall.ActionEvent
import app.paywall.BackEvent2
import app.paywall.ConfirmEvent
import app.paywall.DismissEvent
import app.paywall.ItemEvent
import app.paywall.ManageFinalConfirmation
import java.util.function.Predicate

/**
 * The entries a cancel-flow back stack drops when the user keeps the subscription
 * (app.paywall.BackstackActions: 6 after the renewal-date step, 8 after the comparison step): the
 * cancel flow's steps, so the stack goes back to the screen the flow was opened from.
 */
class BackStackEntryMatcher(private val kind: Int) : Predicate<NavKey> {
    override fun test(key: NavKey): Boolean = when (kind) {
        6, 8 -> key == ActionEvent || key == BackEvent2 || key == DismissEvent || key == ConfirmEvent ||
            key == ItemEvent || key == ManageFinalConfirmation
        else -> false
    }
}
