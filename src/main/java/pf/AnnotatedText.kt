package pf

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/** The tag under which [AnnotatedText] marks each web address of the text. */
const val URL_TAG = "URL"

private val webAddress = Regex("https?://[^\\s]+")

/** [text] in [color], each web address in it marked under [URL_TAG] with the address itself. */
fun AnnotatedText(text: String, color: Color): AnnotatedString = buildAnnotatedString {
    append(text)
    addStyle(SpanStyle(color = color), 0, text.length)
    webAddress.findAll(text).forEach { match ->
        addStringAnnotation(URL_TAG, match.value, match.range.first, match.range.last + 1)
    }
}
