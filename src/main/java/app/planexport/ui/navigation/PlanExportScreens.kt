package app.planexport.ui.navigation

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The plan export's screens in the compiled form ComposeContentLambda2 calls them in. */
object PlanExportScreens {

    /** The export sheet's screen ([app.animation3.ExportPlanScreen]). */
    @JvmStatic
    fun ExportPlanScreen(composeParams: ComposeParams, composer: Composer, changed: Int) {
        runComposable(composer, changed) { app.animation3.ExportPlanScreen(composeParams) }
    }
}
