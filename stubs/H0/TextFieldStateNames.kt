// Names the minifier left for Compose foundation's text field state types (package H0), as the
// decompiled text fields hold them: f_2 is TextFieldState (c() its current content, a
// TextFieldCharSequence), e_2 TextFieldLineLimits, and d_2.e the single-line limits
// (TextFieldLineLimits.SingleLine).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package H0

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState

/** androidx.compose.foundation.text.input.TextFieldState */
typealias f_2 = TextFieldState

/** androidx.compose.foundation.text.input.TextFieldLineLimits */
typealias e_2 = TextFieldLineLimits

/** TextFieldState's current content (its text with selection and composition) */
fun TextFieldState.c(): TextFieldCharSequence = value

/** The line limits the minified code names (d_2.e: TextFieldLineLimits.SingleLine). */
object d_2 {
    @JvmField
    val e: TextFieldLineLimits = TextFieldLineLimits.SingleLine
}
