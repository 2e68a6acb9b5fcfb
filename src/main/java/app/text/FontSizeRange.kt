package app.text

import androidx.compose.ui.unit.TextUnit

/**
 * The text sizes a button label may take (presentation.ButtonContent): auto-sized between [min]
 * and [max] while enabled, [max] while disabled.
 */
class FontSizeRange(val min: TextUnit, val max: TextUnit)
