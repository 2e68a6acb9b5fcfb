package charts

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.ui.compose2.LabelledToggle
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// Written from app.ui.compose2.ComposeBooleanLambda, the only caller (compiled form).
object ChartComposables {
    /** The chart's toggle: a row labelled "Chart" whose switch starts at [enabled] and follows the user's taps. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ChartToggle(changed: Int, composer: Composer, params: ComposeParams, enabled: Boolean) =
        runComposable(composer, changed) { LabelledToggle("Chart", enabled) }
}
