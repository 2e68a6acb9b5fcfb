package progress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import util.AppUtils

/** The restart block of [AppUtils.progressBar]: runs the bar again with the same arguments and defaults. */
class ProgressBarRestart(
    private val modifier: Modifier,
    private val progress: () -> Float,
    private val color: Long,
    private val trackColor: Long,
    private val rounded: Boolean,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.progressBar(modifier, progress, color, trackColor, rounded, composer, T0.t_2.K(changed or 1), defaults)
    }
}

/**
 * The restart block of [AppUtils.nutrientDashboard]: runs the dashboard again for the same screen and
 * user. [kind] tells apart the blocks the compiled code merged (one per return point).
 */
class DashboardRestart(
    private val composeParams: ComposeParams,
    private val user: User,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.nutrientDashboard(composeParams, user, composer, T0.t_2.K(changed or 1))
    }
}

/**
 * The remembered change callback of [AppUtils.toggleRow]'s checkbox: each new checked state is handed
 * on to the row's callback. [kind] tells apart the lambdas the compiled code merged into one class.
 */
class CheckedChangeWrapper(
    private val onCheckedChange: (Boolean) -> Unit,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckedChange(checked)
    }
}
