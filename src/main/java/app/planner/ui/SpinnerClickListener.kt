/*
 * Opens the spinner after setting the fragment's spinnerClicked flag, so that
 * LanguageSpinnerListener handles the selection that follows. Both modes act the same.
 */
package app.planner.ui

import android.view.View

class SpinnerClickListener(
    private val fragment: PlanFragment2,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.spinnerClicked = true
                fragment.binding.spinner.performClick()
            }

            else -> {
                fragment.spinnerClicked = true
                fragment.binding.spinner.performClick()
            }
        }
    }
}
