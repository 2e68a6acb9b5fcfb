package texts

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle

/** [text] in [style] with the first occurrence of [highlight] in bold (all of it plain when it isn't there). */
@Composable
fun HighlightedText(modifier: Modifier, text: String, highlight: String, style: TextStyle) {
    val start = if (highlight.isEmpty()) -1 else text.indexOf(highlight)
    val annotated = buildAnnotatedString {
        if (start < 0) {
            append(text)
        } else {
            append(text.substring(0, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(highlight) }
            append(text.substring(start + highlight.length))
        }
    }
    BasicText(text = annotated, modifier = modifier, style = style)
}
