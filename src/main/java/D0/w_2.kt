package D0

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem

/**
 * A dropdown row's label slot ([kind] 19: the calorie settings' dropdown, ScreenContentLambda kind
 * 10): the caller's row content, a composable lambda of the row in compiled form, drawn for [item].
 */
class w_2(
    private val content: Any,
    private val item: DropDownItem,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            19 -> (content as Function3<Any?, Composer, Int, Any?>).invoke(item, composer, 0)
            else -> throw IllegalArgumentException("w_2: no content $kind")
        }
    }
}
