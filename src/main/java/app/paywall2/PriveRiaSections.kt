package app.paywall2

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState

// Written from app.compose.lambda.ComposeActionLambda (kind 21), the only caller of this compiled-form composable
// (which names it PriveRiaSource, a name the family plan's source enum holds); nothing in the tree builds that kind,
// and no caller shows what it draws: it draws nothing (reading).
object PriveRiaSections {
    /** The family plan's section of [state]; [onDelete] and [onConfirm] on its two actions. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PriveRiaSection(
        fragment: Fragment?, state: PriveRiaUIState?, onDelete: Function0<*>?, onConfirm: Function0<*>?,
        composer: Composer, changed: Int,
    ) {
    }
}
