package app.menu

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them.
object PerfectWeekUi {
    /** The perfect week's dialog (kind 7): [showPerfectWeekStreak] of PerfectWeekUi.kt for the week's days. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PerfectWeekDialog(
        params: ComposeParams, days: ArrayList<*>, user: User, fragment: Fragment, onDismiss: () -> Unit,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) { showPerfectWeekStreak(params, days as ArrayList<DailyRecord>, user, fragment, onDismiss) }
}
