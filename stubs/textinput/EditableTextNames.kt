// Readable name the decompiler made up for Compose's TextFieldValue constructor with a packed selection
// (textinput.EditableText): the selection's start in the high 32 bits, its end in the low.
package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue(text, selection, composition) with the selection given packed. */
fun EditableText(text: AnnotatedString, packedSelection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, TextRange((packedSelection shr 32).toInt(), packedSelection.toInt()), composition)
