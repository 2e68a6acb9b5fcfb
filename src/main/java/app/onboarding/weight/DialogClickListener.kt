/*
 * Handles clicks for a HeightPickerDialog, with the action fixed at construction: 0 switches to
 * the metric picker, 1 switches to the imperial picker, and any other value packs the selected
 * height into a bundle, dismisses the dialog and posts the bundle as the "ARGS_CALLBACK" fragment
 * result.
 */
package app.onboarding.weight

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import kotlin.math.roundToInt

class DialogClickListener(
    val action: Int,
    val dialog: HeightPickerDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.showMetricPicker(true)
            }

            1 -> {
                dialog.showImperialPicker(true)
            }

            else -> {
                // In imperial mode, "ARGS_HEIGHT" is the centimetre value converted from the text
                // "ft_in" and rounded; for example, 5 ft 11 in is passed as "5_11". The raw feet
                // and inches are stored as well.
                val callbackData = Bundle().apply {
                    if (!dialog.isMeasure) {
                        putInt("ARGS_HEIGHT", app.util.units.UnitConverter.feetInchesToCm("${dialog.selectedFt}_${dialog.selectedIn}").roundToInt())
                        putString("ARGS_MEASURE", "${dialog.selectedFt} ${dialog.getString(com.dalrivo.technologies.Draleto.R.string.data_info_year)} ${dialog.selectedIn} ${dialog.getString(com.dalrivo.technologies.Draleto.R.string.common_imperial_inch_unit)}")
                        putInt("ARGS_HEIGHT_VALUE_IN_FTS", dialog.selectedFt)
                        putInt("ARGS_HEGIHT_VALUE_IN_Inchs", dialog.selectedIn)
                    } else {
                        // In metric mode, the selected centimetres are stored unchanged, with no
                        // conversion.
                        putInt("ARGS_HEIGHT", dialog.selectedCm)
                        putString("ARGS_MEASURE", "${dialog.selectedCm} ${dialog.getString(com.dalrivo.technologies.Draleto.R.string.common_metric_cm_unit)}")
                    }
                    // This tells the receiver which of the two branches filled the bundle.
                    putBoolean("ARGS_METRIC_SELECTED", dialog.isMeasure)
                }
                dialog.dismiss()
                dialog.setFragmentResult("ARGS_CALLBACK", callbackData)
            }
        }
    }
}
