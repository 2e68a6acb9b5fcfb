package ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.animatedtext.ExpandToggleAction
import app.compose.compiled.runComposable
import textlayout.textUnitOf

/**
 * The expandable text under the holder name the minifier left (ui.StringResources), in the compiled
 * form its restart lambda (app.animatedtext.RecomposeCallback) calls it.
 */
object StringResources {
    /**
     * [text] cut to three lines (as the tree's other expandable text, y7.ClickableText); when
     * [enabled], a tap expands it if it overflows and collapses it again, and
     * [onExpandedListener] hears the new state ([ExpandToggleAction]). The two packed values are
     * read as the text's color and font size (reading: the caller names them only by position).
     */
    fun ExpandableText(
        text: AnnotatedString,
        enabled: Boolean,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        onExpandedListener: (Boolean) -> Unit,
        composer: Composer,
        changed: Int
    ) = runComposable(composer, changed) {
        ExpandableTextContent(text, enabled, modifier, color, fontSize, onExpandedListener)
    }

    @Composable
    private fun ExpandableTextContent(
        text: AnnotatedString,
        enabled: Boolean,
        modifier: Modifier,
        color: Long,
        fontSize: Long,
        onExpandedListener: (Boolean) -> Unit
    ) {
        val isExpanded = remember { mutableStateOf(false) }
        val isOverflowing = remember { mutableStateOf(false) }
        val toggle = remember(onExpandedListener) { ExpandToggleAction(onExpandedListener, isOverflowing, isExpanded) }
        Text(
            text = text,
            modifier = modifier.clickable(enabled = enabled, onClick = toggle),
            color = Color(color.toULong()),
            fontSize = textUnitOf(fontSize),
            maxLines = if (isExpanded.value) Int.MAX_VALUE else 3,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!isExpanded.value) isOverflowing.value = it.hasVisualOverflow }
        )
    }
}
