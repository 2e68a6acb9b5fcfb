// Compose Material 3's ColorScheme under the name the decompiled drawing code (ComposeCallback kind 11)
// gives it; its highlightColor() is read as the scheme's primary colour (a reading).
package palette

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** androidx.compose.material3.ColorScheme */
typealias ColorPalette = ColorScheme

/** The colour the filled circle is drawn in: ColorScheme.primary. */
fun ColorScheme.highlightColor(): Color = primary
