/*
 * Wraps the attribution question's three row renderers for callers using the compiled calling
 * convention. Each function runs its renderer inside runComposable with the caller's composer and
 * changed flags, and passes the selected option on to onPrincipalOptionChange. attributionOptions
 * hands over the whole option list, while the other two each hand over a single option of one
 * subtype.
 */
package app.options

import androidx.compose.runtime.Composer
import app.analytics.flags.ExerciseViewModel
import app.compose.compiled.runComposable
import app.priveria.ui.renderOptionList
import app.priveria.ui.renderSubOptionItem
import app.priveria.ui.renderTextOptionItem
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed

/**
 * The attribution question's rows (OptionSelectLambda kinds 6 to 8) in compiled form: they hand on to
 * the report-attribution screen's composables (ReportAttributionComposables), whose colours holder is
 * the same class.
 */
object AttributionSection {
    @JvmStatic
    fun attributionOptions(
        controller: ExerciseViewModel, options: List<*>, principalOptionSelected: String,
        onPrincipalOptionChange: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        // filterIsInstance keeps only the ReportedAttributionSealed elements of the untyped list,
        // so nulls and any other items are dropped. An empty result is still passed on.
        renderOptionList(controller, options.filterIsInstance<ReportedAttributionSealed>(), principalOptionSelected) {
            onPrincipalOptionChange(it)
        }
    }

    @JvmStatic
    fun subOptionsItem(
        controller: ExerciseViewModel, option: ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect,
        principalOptionSelected: String, onPrincipalOptionChange: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        // Same wrapping as attributionOptions, for one row whose option has sub-options to select.
        renderSubOptionItem(controller, option, principalOptionSelected) { onPrincipalOptionChange(it) }
    }

    @JvmStatic
    fun textOptionItem(
        controller: ExerciseViewModel, option: ReportedAttributionSealed.ReportedAttributionWithText,
        principalOptionSelected: String, onPrincipalOptionChange: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        renderTextOptionItem(controller, option, principalOptionSelected) { onPrincipalOptionChange(it) }
    }
}
