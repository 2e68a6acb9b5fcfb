// Names the minifier left for Compose UI's TextFieldValue (package W1), for the Kotlin files that still
// use them: w_2 is androidx.compose.ui.text.input.TextFieldValue, built the way the minified code calls
// its default-argument constructor, and a its annotatedString. (Its packed selection b and the text e
// of the annotated string are in M0.TextFieldSelectionNames.)
package W1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** androidx.compose.ui.text.input.TextFieldValue */
typealias w_2 = TextFieldValue

/**
 * TextFieldValue(text, selection) through its default-argument constructor: bit 2 of mask leaves the
 * selection at its default (TextRange.Zero), otherwise selection is the packed TextRange (start in the
 * high 32 bits, end in the low); the composition always keeps its default (null).
 */
fun w_2(text: CharSequence, selection: Long, mask: Int): TextFieldValue {
    val range = if ((mask and 2) != 0) TextRange.Zero
    else TextRange((selection ushr 32).toInt(), (selection and 0xffffffffL).toInt())
    return TextFieldValue(text.toString(), range)
}

/** TextFieldValue.annotatedString */
val TextFieldValue.a: AnnotatedString get() = annotatedString
