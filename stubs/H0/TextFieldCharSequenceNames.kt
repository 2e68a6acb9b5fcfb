// Names the minifier left for Compose foundation's text input values (package H0): b_2 is
// TextFieldCharSequence (f its text), and b_2(...) builds a
// TextFieldCharSequence as the compiled $default constructor does (a set bit in mask keeps that
// parameter's default: bit 3 highlight, 4 composing and 5 output annotations, all null by default).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package H0

import I0.TextFieldStateAccess
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.ui.text.TextRange

/** androidx.compose.foundation.text.input.TextFieldCharSequence */
typealias b_2 = TextFieldCharSequence

/** TextFieldCharSequence.text, the characters it wraps */
val TextFieldCharSequence.f: CharSequence get() = this.text

/** TextFieldCharSequence(text, selection, composition, highlight, composingAnnotations, outputAnnotations) */
fun b_2(
    text: CharSequence,
    selection: Long,
    composition: TextRange?,
    highlight: Any?,
    composingAnnotations: Any?,
    outputAnnotations: Any?,
    mask: Int
): TextFieldCharSequence = TextFieldStateAccess.newCharSequence(
    text,
    selection,
    composition,
    if (mask and 8 != 0) null else highlight,
    if (mask and 16 != 0) null else composingAnnotations,
    if (mask and 32 != 0) null else outputAnnotations
) as TextFieldCharSequence
