// The colour the decompiled drawing code (ComposeCallback kind 11) reads from Material 3's ColorScheme
// as highlightColor(), read as the scheme's primary colour (a reading).
package palette

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The colour the filled circle is drawn in: ColorScheme.primary. */
fun ColorScheme.highlightColor(): Color = primary
