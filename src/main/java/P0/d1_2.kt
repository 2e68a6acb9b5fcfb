package P0

import android.app.Activity
import androidx.compose.runtime.Composer
import app.database.DialogViewModel
import app.pushnotification.sheet.HomeViewModel

/**
 * Restart block of jb.PlanScreenWrapper(activity, viewModel, dialogViewModel) ([kind] 4, the only one
 * a file makes): runs it again with its $changed flags (force bit set) and its defaults mask.
 */
class d1_2(
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
    private val activity: Any?,
    private val viewModel: Any?,
    private val dialogViewModel: Any?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            4 -> jb.PlanScreenWrapper(
                activity as Activity, viewModel as HomeViewModel?, dialogViewModel as DialogViewModel?,
                composer, T0.t_2.K(changed or 1), defaults
            )
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
    }
}
