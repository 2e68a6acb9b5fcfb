package app.chat.ui

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sets the status bar icons of window: dark icons for a light status bar when isLight is true,
 * light icons otherwise. The sheets and the chat screen call it with false, since their status
 * bar sits over a dimmed or dark background.
 */
fun setLightStatusBar(window: Window, isLight: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * The serving name of a serving picker label: the label without the size in brackets ("Slice" of
 * "Slice (30 g)"), trimmed (strings.cleanServingName as an extension).
 */
fun String.cleanServingName(): String = strings.cleanServingName(this)
