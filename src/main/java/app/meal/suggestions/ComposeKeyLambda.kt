package app.meal.suggestions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

/**
 * A semantics block keyed on one value (ComposeContentLambda2 kind 11): kind 8 gives the pane it is
 * set on [value] as its title (a reading of the sheet pane it labels).
 */
class ComposeKeyLambda(private val value: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        if (kind != 8) throw IllegalArgumentException("ComposeKeyLambda kind $kind")
        (receiver as SemanticsPropertyReceiver).paneTitle = value as String
    }
}
