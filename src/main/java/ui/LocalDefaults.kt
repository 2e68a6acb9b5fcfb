package ui

import androidx.compose.ui.text.TextStyle

/** The value a text-style composition local gives where nothing provides one (DefaultsFactory kind 21). */
object LocalDefaults {
    val value: TextStyle get() = TextStyle.Default
}
