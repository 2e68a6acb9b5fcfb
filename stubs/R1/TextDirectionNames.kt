// Names the minifier left for Compose UI text's layout input and directions (package R1), as the copy
// of foundation's TextLayoutResult.getTextDirectionForOffset reads them: an AnnotatedString's e is its
// text; a TextLayoutResult's a(offset) is getBidiRunDirection, i(offset) getParagraphDirection.
package R1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** AnnotatedString.text */
val AnnotatedString.e: String get() = text

/** TextLayoutResult.getBidiRunDirection(offset) */
fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** TextLayoutResult.getParagraphDirection(offset) */
fun TextLayoutResult.i(offset: Int): ResolvedTextDirection = getParagraphDirection(offset)
