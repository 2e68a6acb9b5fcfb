// TextAlign from its value, as the decompiled Compose code builds it (package textalign): Left 1,
// Right 2, Center 3, Justify 4, Start 5, End 6 (TextAlign's own values).
package textalign

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign whose value is [value]; Unspecified for any other. */
fun TextAlignValue(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
