// Hands on to Compose Foundation's TextSelectionColors(handleColor, backgroundColor) for the decompiled
// theme code (app/theme/ThemeKt.java): the constructor takes Color value classes, which Java can't
// call, so the colours come in packed.
package app.actions2

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

object SelectionColors {
    /** TextSelectionColors(Color(handleColor), Color(backgroundColor)). */
    @JvmStatic
    fun of(handleColor: Long, backgroundColor: Long): TextSelectionColors =
        TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
}
