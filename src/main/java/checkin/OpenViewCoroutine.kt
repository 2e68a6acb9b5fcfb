/*
 * Waits 600 ms, then acts on the fragment's openView value. Both body fat keys turn the arrow and
 * expand bodyFatSection. The plain check-in key clicks the change-check-ins button 250 ms later,
 * and the photo key clicks the photo button.
 */
package checkin

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.delay
import app.ui.actions2.ViewUtils

suspend fun openViewCoroutine ( fragment: CheckInFragment ) {
    delay(600)
    if (fragment.getOpenView() != "") {
        when (fragment.getOpenView()) {
            "checkInBottomsheetBodyFatOpen" -> {
                fragment.binding!!.expandArrow.rotation = -90f
                ViewUtils.animateVisibility(fragment.binding!!.bodyFatSection, true)
                com.bumptech.glide.d_2.R(fragment.binding!!.bodyFatInput)
            }
            "checkInBottomsheetBodyMeasuresOpen" -> {
                fragment.binding!!.expandArrow.rotation = -90f
                ViewUtils.animateVisibility(fragment.binding!!.bodyFatSection, true)
                com.bumptech.glide.d_2.R(fragment.binding!!.neckInput)
            }
            "checkInBottomsheet" -> { Handler(Looper.getMainLooper()).postDelayed({ fragment.binding!!.changeCheckInsButton.performClick() }, 250) }
            "checkInBottomsheetPhoto" -> { fragment.binding!!.photoButton.performClick() }
            "checkInBottomsheet" -> { }
        }
        // Clearing the argument keeps a later run from repeating the action; with no arguments
        // bundle it stays set.
        fragment.arguments?.putString("openView", "")
    }
}
