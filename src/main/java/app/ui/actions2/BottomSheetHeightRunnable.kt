/*
 * Sizes a bottom sheet dialog's sheet to a fraction of the screen height, giving layout, peek and
 * max height one pixel value and then expanding it; run it only once the fragment's dialog exists.
 */
package app.ui.actions2

import android.content.res.Resources
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetHeightRunnable(
    private val heightFraction: Float,
    private val bottomSheet: BottomSheetDialogFragment
) : Runnable {
    override fun run() {
        // Uses the system display metrics rather than the fragment's own resources.
        val displayHeight = Resources.getSystem().displayMetrics.heightPixels
        // For example, a 2000-pixel display with a fraction of 0.75 gives 1500 pixels.
        val targetHeight = (displayHeight * heightFraction).toInt()

        val bottomSheetDialog = bottomSheet.dialog
        val bottomSheetView: View? = bottomSheetDialog?.findViewById(R.id.design_bottom_sheet)

        val layoutParams = bottomSheetView?.layoutParams
        layoutParams?.height = targetHeight
        bottomSheetView?.layoutParams = layoutParams

        val behavior = BottomSheetBehavior.from(bottomSheetView!!)
        behavior.setPeekHeight(targetHeight)  // Usa el tamaño especificado
        behavior.maxHeight = targetHeight
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
