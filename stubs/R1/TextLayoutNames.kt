// Names the minifier left for Compose UI text's layout result and annotated ranges (package R1), as the
// copy of foundation's link clipping (TextLinkScope.clipLink, in a merged lambda) reads them: on
// androidx.compose.ui.text.TextLayoutResult, a is its layoutInput, whose a is the text; j(start, end)
// getPathForRange; b(offset) getBoundingBox; b its multiParagraph, whose d(offset) is getLineForOffset;
// on AnnotatedString.Range, b is its start and c its end.
package R1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

/** TextLayoutResult.layoutInput */
val TextLayoutResult.a: TextLayoutInput get() = layoutInput

/** TextLayoutInput.text */
val TextLayoutInput.a: AnnotatedString get() = text

/** TextLayoutResult.getPathForRange(start, end) */
fun TextLayoutResult.j(start: Int, end: Int): Path = getPathForRange(start, end)

/** TextLayoutResult.getBoundingBox(offset) */
fun TextLayoutResult.b(offset: Int): Rect = getBoundingBox(offset)

/** TextLayoutResult.multiParagraph */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph

/** MultiParagraph.getLineForOffset(offset) */
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)

/** AnnotatedString.Range.start */
val AnnotatedString.Range<*>.b: Int get() = start

/** AnnotatedString.Range.end */
val AnnotatedString.Range<*>.c: Int get() = end
