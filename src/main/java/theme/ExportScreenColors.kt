package theme

import androidx.compose.ui.graphics.Color

// The colours of a set under the names the plan-export screen reads them by.

/** The set's text colour. */
fun AppColors.textColor(): Color = textColor

/** The outline of the export screen's date fields: the set's chip border. */
fun AppColors.borderColor(): Color = Color(chipBorder().toULong())

/** The set's accent colour. */
val AppColors.accent: Color get() = Color(accent().toULong())
