package app.ui.compose2

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Composables in the compiled form ComposeActionHandler calls them in (the plan's message banner,
 * index 12; the export screens, indices 16 to 20): the arguments, then the composer and the changed flags.
 */
object CompiledScreens {

    /** app.export.emptyDataScreen */
    @JvmStatic
    fun emptyDataScreen(params: ComposeParams, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.export.emptyDataScreen(params) }

    /** app.export.exportDialog */
    @JvmStatic
    fun exportDialog(params: ComposeParams, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.export.exportDialog(params) }

    /** app.animation3.PlanExportContent */
    @JvmStatic
    fun PlanExportContent(params: ComposeParams, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.animation3.PlanExportContent(params) }

    /** app.animation3.ExportPlanScreen */
    @JvmStatic
    fun ExportPlanScreen(params: ComposeParams, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.animation3.ExportPlanScreen(params) }

    /** app.calendar.week.PlanMessageBanner */
    @JvmStatic
    fun PlanMessageBanner(params: ComposeParams, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.calendar.week.PlanMessageBanner(params) }
}
