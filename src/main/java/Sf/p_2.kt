package Sf

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.facebook.appevents.AppUtils

/**
 * Restart block of the plan's top bar (AppUtils.planTopBar, [kind] 7): it runs the bar again with the
 * parameters and user it was given and its own $changed flags with the force bit set.
 */
class p_2(
    private val composeParams: ComposeParams,
    private val user: User?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            7 -> AppUtils.planTopBar(composeParams, user, composer, flags)
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
    }
}
