/*
 * Draws a text field's value with a suffix after it in its own font size. The part before the
 * first occurrence of the suffix is styled by whether it equals the "- -" placeholder, and the
 * suffix is then appended once.
 */
package zalretec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal class SuffixVisualTransformation(
    private val suffix: String,
    private val validStyle: Color,
    private val validStyleExtra: TextUnit,
    private val errorStyle: TextUnit,
    private val suffixStyle: TextUnit
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // A missing suffix keeps the whole text, so with suffix " cm" both "12" and "12 cm" show
        // as "12 cm".
        val effectiveText = text.text.substringBefore(suffix)
        val annotatedText = buildAnnotatedString {
            withStyle(
                style = if (effectiveText == "- -") {
                    // The placeholder gets the color, the validStyleExtra size and tighter letter
                    // spacing; other text gets only the errorStyle size.
                    SpanStyle(color = validStyle, fontSize = validStyleExtra, letterSpacing = (-1).sp)
                } else {
                    SpanStyle(fontSize = errorStyle)
                }
            ) {
                append(effectiveText)
            }
            withStyle(
                style = SpanStyle(fontSize = suffixStyle)
            ) {
                append(suffix)
            }
        }

        // Offsets are kept within the length of the shown text and of the input respectively.
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                offset.coerceAtMost(annotatedText.length)

            override fun transformedToOriginal(offset: Int): Int =
                offset.coerceAtMost(text.length)
        }
        return TransformedText(annotatedText, offsetMapping)
    }
}
