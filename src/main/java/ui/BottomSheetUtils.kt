package ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import extensions.setDialogHeightRatio

/** Sizing of the bottom sheets that host a screen. */
object BottomSheetUtils {
    /**
     * Makes the bottom sheet that shows [fragment] (the fragment itself or the nearest sheet it
     * sits in) [ratio] of the screen height tall, fully expanded; outside a sheet nothing changes.
     */
    fun setupHeight(ratio: Float, fragment: Fragment) {
        val sheet = generateSequence(fragment) { it.parentFragment }
            .filterIsInstance<DialogFragment>()
            .firstOrNull() ?: return
        setDialogHeightRatio(ratio, sheet)
    }
}
