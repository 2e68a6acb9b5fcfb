/*
 * Wraps one of four composable calls as a stored, argument-free composable lambda: each
 * constructor packs its arguments into a kind code, one boolean and six untyped slots, and invoke
 * casts the slots back and calls the composable that kind selects. Kind 0 gives the share template
 * footer, 1 and 2 the fats and protein macro sections, and any other kind the progress history
 * section. The changed argument is accepted by every constructor but never stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.calendar.week

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment as C_2
import app.calories.MacrosSliderCallback
import app.macros.NonAdaptiveRepAdapter
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.dialog.ShareAsTemplateViewModel
import app.strings.StringResources
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.text.input.TextFieldValue as AnnotatedText
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState

/**
 * The casts in invoke must match the slot order the chosen constructor used, or invoke throws
 * ClassCastException at composition time.
 */
class ComposeSectionLambda private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
) : @Composable () -> Unit {
    constructor(modifier: Modifier2, showEditButton: Boolean, selectedDays: List<*>, menuShareViewModel: HomeViewModel, viewModel: C_2?, uiState: ShareDateSelectionAction?, shareAsTemplateViewModel: ShareAsTemplateViewModel, changed: Int, ) : this(0, showEditButton, modifier, selectedDays, menuShareViewModel, viewModel, uiState, shareAsTemplateViewModel)
    /**
     * The caller passes kind, which must be 1 (fats) or 2 (protein) for these slots to line up
     * with the casts in invoke.
     */
    constructor(grams: Boolean, composeParams: ComposeParams, value: AnnotatedText, percentageValue: AnnotatedText, onGramsChange: (Any?) -> Unit, onPercentageChange: (Any?) -> Unit, uiState: (Any?) -> Unit, changed: Int, kind: Int, ) : this(kind, grams, composeParams, value, percentageValue, onGramsChange, onPercentageChange, uiState)
    /**
     * Kind 3 falls to the else branch of invoke; isEditMode goes into flag and notes into the
     * sixth slot.
     */
    constructor(slider: LayoutWeightElement?, showRECTemplate: ProgressTrackerViewModel?, historyData: Map<*, *>, focusSection: ProgressTrackerExtraUiState?, onPhotoSelected: String?, isEditMode: Boolean, notes: String?, changed: Int, ) : this(3, isEditMode, slider, showRECTemplate, historyData, focusSection, onPhotoSelected, notes)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                MenuShareScreen.shareTemplateFooter(first as Modifier2, flag, second as List<*>, third as HomeViewModel, fourth as C_2?, fifth as ShareDateSelectionAction?, sixth as ShareAsTemplateViewModel)
            }
            1 -> {
                NonAdaptiveRepAdapter.FatsMacroSection(flag, first as ComposeParams, second as AnnotatedText, third as AnnotatedText, fourth as (Any?) -> Unit, fifth as (Any?) -> Unit, sixth as MacrosSliderCallback?)
            }
            2 -> {
                NonAdaptiveRepAdapter.ProteinMacroSection(flag, first as ComposeParams, second as AnnotatedText, third as AnnotatedText, fourth as (Any?) -> Unit, fifth as (Any?) -> Unit, sixth as MacrosSliderCallback?)
            }
            else -> {
                // Unlike the other branches, flag is passed between the fifth and sixth slots
                // here, following this composable's own parameter order.
                StringResources.ProgressHistorySection(first as LayoutWeightElement?, second as ProgressTrackerViewModel?, third as Map<*, *>, fourth as ProgressTrackerExtraUiState?, fifth as String?, flag, sixth as String?)
            }
        }
    }
}
