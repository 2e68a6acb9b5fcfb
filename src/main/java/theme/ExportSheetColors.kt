package theme

import androidx.compose.ui.graphics.Color

// The colours of a set under the names the data export sheet (app/export/ExportScreenKt.kt) reads them by.

/** The set's text colour. */
val AppColors.primaryText: Color get() = primaryTextColor()

/** The set's card and sheet background. */
val AppColors.background: Color get() = Color(background().toULong())
