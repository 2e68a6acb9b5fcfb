package y7

import androidx.compose.foundation.text.ClickableText as FoundationClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import pf.URL_TAG

/**
 * [text], cut to three lines unless [isExpanded]; a tap on a web address marked in it (pf.URL_TAG)
 * reports that address to [onClick].
 */
@Suppress("DEPRECATION")
@Composable
fun ClickableText(text: AnnotatedString, isExpanded: Boolean, onClick: (String) -> Unit) {
    FoundationClickableText(
        text = text,
        maxLines = if (isExpanded) Int.MAX_VALUE else 3,
        overflow = TextOverflow.Ellipsis,
        onClick = { offset ->
            text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onClick(it.item) }
        }
    )
}
