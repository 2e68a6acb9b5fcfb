package le

import android.app.Activity
import androidx.compose.runtime.Composer
import app.database.DialogViewModel
import app.dialogs2.NavigationHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Restart block of a composable (the block its recompose scope runs again): [kind] 0 is
 * jb.ActivityContent(activity, dialogViewModel), 23 jb.PlanScreenContent(composeParams,
 * navigation). Each call gets the composable's own $changed flags with the force bit set. (Kind 12,
 * the coach's like-and-dislike section, takes types no file defines yet: mf.w_2, app.coach.f0_2.)
 */
class a_2(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> jb.ActivityContent(first as Activity, second as DialogViewModel?, composer, flags)
            23 -> jb.PlanScreenContent(first as ComposeParams, second as NavigationHandler?, composer, flags)
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
    }
}
