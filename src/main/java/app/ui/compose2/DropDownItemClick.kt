package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

/**
 * A row of the plan day's drop-down menu tapped (ComposeContentLambda kind 1, built by the day's
 * meal card): the menu closes ([expandedState] off) and the row's own action runs with its label,
 * as DropDownItem's clicks are given it. [user], [context] and [handler] (the menu's settings
 * handler, planconfig.PlanSettingsHandler, which has no members yet) are kept as given.
 */
class DropDownItemClick(
    private val user: User,
    private val item: DropDownItem,
    private val context: Context,
    private val handler: Any?,
    private val expandedState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expandedState as MutableState<Any?>).value = false
        item.onClick(item.text)
    }
}
