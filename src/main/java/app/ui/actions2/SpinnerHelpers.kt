package app.ui.actions2

import android.content.Context
import android.widget.Spinner
import utils.adjustDropdownTextSize
import utils.configServingSpinnerNoTint

/** Fills the spinner with [items] as plain rows without tint (utils.configServingSpinnerNoTint). */
fun Spinner.customizeSpinner(items: Array<String>, context: Context) = configServingSpinnerNoTint(items, context)

/**
 * Sets the chosen row's text to [textSize] sp on each selection and runs [onItemSelected];
 * [onNothingSelected] runs when the selection disappears (utils.adjustDropdownTextSize).
 */
fun applyDynamicFontSize(textSize: Float, spinner: Spinner, onItemSelected: () -> Any?, onNothingSelected: () -> Any?) =
    adjustDropdownTextSize(textSize, spinner, onItemSelected, onNothingSelected)
