@file:JvmName("StatusBarColor")

package extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment

/** Colours the status bar of [fragment]'s window (nothing when it has no activity). */
@Suppress("DEPRECATION")
fun applyStatusBarColor(fragment: Fragment, color: Color) {
    fragment.activity?.window?.statusBarColor = color.toArgb()
}
