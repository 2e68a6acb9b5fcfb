package app.ui.compose2

import androidx.compose.runtime.Composer
import app.callbacks3.ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment
import app.compose.compiled.runComposable
import app.priveria.ui.ReportAttributionScreen
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The name DialogComponentEntry (case 2) calls the report-attribution screen by, in compiled form:
 * ReportAttributionScreen(params, onBackPressed, action, isFullWidth, showDivider) with the changed
 * flags and the defaults mask (bit 3 leaves isFullWidth, bit 4 showDivider at its default).
 */
object ReminderSettingsKt {
    @JvmStatic
    fun renderOptionList(
        params: ComposeParams, onBackPressed: Function0<*>,
        action: ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment,
        isFullWidth: Boolean, showDivider: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        ReportAttributionScreen(
            params, { onBackPressed() }, action,
            if (defaults and 8 != 0) false else isFullWidth,
            if (defaults and 16 != 0) false else showDivider,
        )
    }
}
