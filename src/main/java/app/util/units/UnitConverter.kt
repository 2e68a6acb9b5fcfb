package app.util.units

import android.os.Bundle
import app.onboarding.weight.HeightPickerDialog

/**
 * The height helpers of the user data screen: the height picker opened with the height the screen
 * shows, and the picker's "feet_inches" answer in cm.
 */
object UnitConverter {

    /**
     * A height picker starting at [peso], the digits of the height the screen shows: cm when
     * [isMetric] ("178"), else feet then inches ("510" for 5 ft 10 in). A value that doesn't parse
     * leaves the picker's own defaults. [hasConfirmKey]: the picker answers under "ARGS_CALLBACK"
     * when Accept is pressed (its only way to answer).
     */
    @JvmStatic
    fun createMeasureDialog(peso: String, isMetric: Boolean, hasConfirmKey: Boolean): HeightPickerDialog {
        val args = Bundle()
        args.putBoolean("ARGS_MEASURE", isMetric)
        val digits = peso.filter { it.isDigit() }
        if (isMetric) {
            peso.toDoubleOrNull()?.let { args.putInt("ARGS_METRIC_CM_DEFAULT", Math.round(it).toInt()) }
        } else if (digits.isNotEmpty()) {
            args.putInt("ARGS_METRIC_FT_DEFAULT", digits.substring(0, 1).toInt())
            digits.substring(1).toIntOrNull()?.let { args.putInt("ARGS_METRIC_IN_DEFAULT", it) }
        }
        return HeightPickerDialog().apply { arguments = args }
    }

    /** "feet_inches" (the picker's answer) to cm. */
    @JvmStatic
    fun feetInchesToCm(feetAndInches: String): Double = units.UnitConverter.parseFeetInches(feetAndInches)
}
