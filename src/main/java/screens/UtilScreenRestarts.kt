package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import util.AppUtils

/**
 * The restart block of [AppUtils.loadingIndicator]: on recomposition it runs the indicator again with
 * the same modifier. [kind] tells apart the blocks the compiled code merged into one class.
 */
class ModifierRestart(
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.loadingIndicator(modifier, composer, T0.t_2.K(changed or 1))
    }
}

/** The restart block of [AppUtils.optionRow]: runs the row again with the same title, state and actions. */
class OptionRowRestart(
    private val title: String,
    private val highlighted: Boolean,
    private val onClick: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.optionRow(title, highlighted, onClick, onSecondaryAction, composer, T0.t_2.K(changed or 1))
    }
}
