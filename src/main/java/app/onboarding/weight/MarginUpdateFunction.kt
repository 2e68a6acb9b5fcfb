/*
 * Applies a pending margin to one of the HeightPickerDialog's indicator views. Kind 0 sets
 * indicatorView's start margin to the value, and any other kind sets scaledIndicatorView's start
 * margin to 1.8 times the value, truncated. The value -1 means nothing is pending: it is skipped,
 * and after a margin is applied, the matching view-model value is reset to -1 so a repeat delivery
 * does nothing.
 */
package app.onboarding.weight

import androidx.constraintlayout.widget.ConstraintLayout

class MarginUpdateFunction(
    val kind: Int,
    val target: HeightPickerDialog
) : (Int?) -> Unit {

    override fun invoke(integer: Int?) {
        when (kind) {
            0 -> {
                val dialog = target
                // This branch excludes only -1, so a null value passes the check and integer!!
                // throws NullPointerException.
                if (integer != -1) {
                    val indicatorView = dialog.binding!!.indicatorView
                    val layoutParams =
                        indicatorView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart = integer!!
                    // Assigning the layout params back is what makes the view lay itself out again
                    // with the new margin.
                    indicatorView.layoutParams = layoutParams
                    dialog.viewModel.indicatorMargin.value = -1
                }
            }

            else -> {
                val dialog = target
                // This branch skips both null and -1.
                if (integer != -1 && integer != null) {
                    println("updatiinggggggg")
                    val scaledIndicatorView = dialog.binding!!.scaledIndicatorView
                    val layoutParams =
                        scaledIndicatorView.layoutParams as ConstraintLayout.LayoutParams
                    // For example, 100 gives 180 and 55 gives 99, since toInt drops the fraction.
                    layoutParams.marginStart = (integer * 1.8).toInt()
                    scaledIndicatorView.layoutParams = layoutParams
                    dialog.viewModel.scaledIndicatorMargin.value = -1
                }
            }
        }
    }
}
