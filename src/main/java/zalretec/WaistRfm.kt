@file:JvmName("WaistRfm")

package zalretec

import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import conversion.formatDecimals
import kotlin.math.roundToInt

/**
 * Recalculates the measure form's body fat from the waist by the relative fat mass formula (RFM:
 * 64 - 20 x height / waist, plus 12 for women), entered as calculated (fatPercentageType 1), with
 * the text the form shows ("24.50 %"); without a waist or a user's height the form stays as it is.
 * [waistMeasureRequire] is not read (a reading: the caller has already shown the waist prompt).
 */
fun updateWaistRfm(
    waistMeasureRequire: Boolean,
    zalreTec: ZalreTecImmutable?,
    user: User?,
    viewModel: ProgressTrackerViewModel,
) {
    val waist = zalreTec?.waist?.takeIf { it > 0.0 } ?: return
    val height = user?.height?.takeIf { it > 0 } ?: return
    val rfm = 64.0 - 20.0 * height / waist + if (user.gender == "Mujer") 12.0 else 0.0
    val fatPercentage = (rfm * 100).roundToInt() / 100.0
    val text = "${formatDecimals(fatPercentage, 2)} %"
    viewModel.updateZalreTecForm(
        viewModel.zalreTecFormState.value?.copy(
            zalreTecImmutable = zalreTec.copy(fatPercentage = fatPercentage, fatPercentageType = 1),
            fatText = text,
            fatPercentageTextPrev = text,
            requireRecalculateFatPercentage = false,
        )
    )
}
