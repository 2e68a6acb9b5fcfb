/*
 * Acts as a two-argument callback whose kind, set through one of two public constructors, picks
 * what a call does. Each constructor fills only the fields its path reads and leaves the rest
 * null. Kinds 0 and 1 take the Composer from the first argument and forward the stored view model,
 * month-year text, widget list, extra UI state, label and decimal flag to
 * StringResources.progressTrackerExtraContent. Kind 2 reads a PickerWeightResponse from the Bundle
 * in the second argument and writes its kilogram value into the user's diet as the initial or
 * target weight. It then updates the matching displayed weight state and raises its animation
 * flag.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import T0.t_2.K as updateChangedFlags
import app.progress.ProgressTrackerViewModel
import bundles.BundleExtensions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import app.picker.PickerWeightResponse
import tracker.StringResources
import units.UnitConverter

/**
 * Two-argument lambdas of the progress screen.
 *
 * Kinds 0 and 1 render the progress tracker content; kind 2 handles the
 * weight picker result bundle and updates the initial or target weight.
 */
class ProgressSheetLambda private constructor(
    private val kind: Int,
    private val holder: Any?,
    private val monthYear: String?,
    private val widgetData: List<*>?,
    private val uiState: ProgressTrackerExtraUiState?,
    private val label: String?,
    private val parseAsDecimal: Boolean,
    private val initialWeight: MutableDoubleState?,
    private val initialWeightForAnimation: MutableState<Boolean>?,
    private val goalWeight: MutableDoubleState?,
    private val goalWeightForceAnimation: MutableState<Boolean>?,
) : Function2<Any?, Any?, Unit> {

    // Progress tracker content (kinds 0 and 1); changed is not stored
    constructor(
        holder: ProgressTrackerViewModel?,
        monthYear: String?,
        widgetData: List<*>?,
        uiState: ProgressTrackerExtraUiState?,
        label: String?,
        parseAsDecimal: Boolean,
        changed: Int,
        kind: Int,
    ) : this(
        kind = kind,
        holder = holder,
        monthYear = monthYear,
        widgetData = widgetData,
        uiState = uiState,
        label = label,
        parseAsDecimal = parseAsDecimal,
        initialWeight = null,
        initialWeightForAnimation = null,
        goalWeight = null,
        goalWeightForceAnimation = null,
    )

    // Bundle listener (kind 2)
    constructor(
        parseAsDecimal: Boolean,
        holder: MutableState<User>,
        initialWeight: MutableDoubleState,
        initialWeightForAnimation: MutableState<Boolean>,
        goalWeight: MutableDoubleState,
        goalWeightForceAnimation: MutableState<Boolean>,
    ) : this(
        kind = 2,
        holder = holder,
        monthYear = null,
        widgetData = null,
        uiState = null,
        label = null,
        parseAsDecimal = parseAsDecimal,
        initialWeight = initialWeight,
        initialWeightForAnimation = initialWeightForAnimation,
        goalWeight = goalWeight,
        goalWeightForceAnimation = goalWeightForceAnimation,
    )

    /**
     * Each path reads only one argument: kinds 0 and 1 ignore p2, and kind 2 ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0, 1 -> {
                val composer = p1 as Composer
                // monthYear and widgetData must be non-null here, or the !! operator throws
                // NullPointerException. uiState and label may be null.
                StringResources.progressTrackerExtraContent(
                    holder as ProgressTrackerViewModel?,
                    monthYear!!,
                    widgetData!!,
                    uiState,
                    label,
                    parseAsDecimal,
                    composer,
                    updateChangedFlags(521),
                )
            }
            else -> { // kind 2 — bundle listener
                val bundle = p2 as Bundle
                // From API 33 the typed BundleExtensions helper is used, and below that the
                // deprecated getSerializable under CALLBACK_PICKER_WEIGHT_RESPONSE. The outer as?
                // turns a missing or differently typed entry into null.
                val response = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtensions.getPickerWeightResponse(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("CALLBACK_PICKER_WEIGHT_RESPONSE") as? PickerWeightResponse
                }) as? PickerWeightResponse
                // A null response leaves every state untouched.
                if (response != null) {
                    val weightLabel = response.weightLabel
                    val finalKg = response.finalWeightInKg
                    // Id 1 updates the initial weight and id 2 the target weight. Any other id
                    // changes nothing.
                    when (response.id) {
                        1 -> {
                            ((holder as MutableState<*>).value as User).diet.initialWeight = finalKg
                            // With parseAsDecimal set, the shown value comes from weightLabel
                            // through tl.p_2.k1, parsed to Double and rounded to one decimal,
                            // while the diet keeps finalWeightInKg. Without it, both get
                            // finalWeightInKg.
                            initialWeight!!.doubleValue = if (parseAsDecimal) UnitConverter.roundTo(tl.p_2.k1(weightLabel, " ").toDouble(), 1) else finalKg
                            // The flag is set to true after the new value is written, and this
                            // class never resets it.
                            initialWeightForAnimation!!.value = true
                        }
                        2 -> {
                            ((holder as MutableState<*>).value as User).diet.targetWeight = finalKg
                            // The split matches the initial weight: the diet gets kilograms, while
                            // the shown goal may come from the rounded label.
                            goalWeight!!.doubleValue = if (parseAsDecimal) UnitConverter.roundTo(tl.p_2.k1(weightLabel, " ").toDouble(), 1) else finalKg
                            goalWeightForceAnimation!!.value = true
                        }
                    }
                }
            }
        }
    }
}
