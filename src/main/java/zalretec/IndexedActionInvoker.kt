/*
 * Acts as a composable lambda that renders one of seven action-taking composables, chosen by kind,
 * and passes each the same action.
 */
package zalretec

import androidx.compose.runtime.Composer
import app.state.ComposeUtils.updateChangedFlags
import common.ComposeUtils
import components.ComposeComponents
import app.importdata.ui.ImportIntroKt
import app.util4.AppUtils

class IndexedActionInvoker(i: Int, private val kind: Int, private val action: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val iUpdateChangedFlags = updateChangedFlags(1)
        // Kinds 0 to 5 map to fixed composables, so kind 4 shows ImportIntro, and any other kind
        // shows DismissDialog. Each branch is passed updateChangedFlags(1) as its flags.
        when (kind) {
            0 -> ComposeUtils.ActionContent(action, composer, iUpdateChangedFlags)
            1 -> ComposeUtils.ActionRow(action, composer, iUpdateChangedFlags)
            2 -> ComposeComponents.ClickableContent(action, composer, iUpdateChangedFlags)
            3 -> ComposeComponents.ClickableRow(action, composer, iUpdateChangedFlags)
            4 -> ImportIntroKt.ImportIntro(action, composer, iUpdateChangedFlags)
            5 -> ComposeUtils.ActionCard(action, composer, iUpdateChangedFlags)
            else -> AppUtils.DismissDialog(action, composer, iUpdateChangedFlags)
        }
    }
}
