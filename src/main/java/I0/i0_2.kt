package I0

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

/**
 * A dropdown row's click ([kind] 3: the calorie settings' dropdown, ScreenContentLambda kind 10):
 * the row's own action with its label, as DropDownItem's clicks are given it. [index] is the row's
 * place in the menu, kept as the caller gives it.
 */
class i0_2(
    private val item: DropDownItem,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> item.onClick(item.text)
            else -> throw IllegalArgumentException("i0_2: no action $kind")
        }
    }
}
