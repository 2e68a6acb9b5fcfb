package app.ui.actions2

import android.content.Context
import android.view.View

/**
 * The two looks of a screen's continue button while its input is filled in: active (tappable,
 * opaque, selected background) once there is input, inactive (faded, unselected background) while
 * there is none.
 */
object PointerEffect {

    @JvmStatic
    fun applyActiveStyle(button: View, context: Context) = button.enableButton(context)

    @JvmStatic
    fun applyInactiveStyle(button: View, context: Context) = button.disableButton(context)
}
