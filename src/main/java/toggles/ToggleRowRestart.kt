package toggles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import util.AppUtils

/** The restart block of [AppUtils.toggleRow]: runs the row again with the same arguments and defaults. */
class ToggleRowRestart(
    private val modifier: Modifier,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.toggleRow(modifier, checked, onCheckedChange, color, composer, T0.t_2.K(changed or 1), defaults)
    }
}
