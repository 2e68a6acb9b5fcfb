/*
 * Routes the compare-food screen's buttons by type: 0 saves the compare result and finishes the
 * activity, 1 opens the database sheet, 2 toggles orientation, and any other value opens
 * CalculateSizeBottomSheet.
 */
package app.ui.meals

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment

class CompareFoodClickListener(
    private val fragment: CompareFoodFragment,
    private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.setCompareResult()
                fragment.activity?.finish()
            }

            1 -> {
                fragment.openDatabaseSheet()
            }

            2 -> {
                // This only toggles between explicit portrait and landscape; any other requested
                // orientation, such as unspecified, is left unchanged.
                if (fragment.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else if (fragment.activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            else -> {
                // The sheet is shown on the fragment's parent fragment manager, which is also
                // where the sheet later shows its own upgrade prompt.
                val bottomSheetFragment = CalculateSizeBottomSheet()
                val bundle = Bundle().apply {
                }
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(fragment.parentFragmentManager, "")
            }
        }
    }
}
