// The text-field edit step the decompiled edit command (app/actions/ActionLambda kind 1) calls under the name
// the minifier left (package editing): the range's text replaced in Compose foundation's TextFieldBuffer.
package editing

import androidx.compose.foundation.text.input.TextFieldBuffer

/** TextFieldBuffer.replace(start, end, text) */
fun replaceTextRange(buffer: TextFieldBuffer, start: Int, end: Int, text: String) = buffer.replace(start, end, text)
