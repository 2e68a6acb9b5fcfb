package texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * [text] with [highlight] in bold, as the recipe's premium link calls it (RecipeUnlockContent):
 * [linkTag] names the highlighted part as a link (the same words in that call) and the whole text
 * is tapped through [modifier], so it is drawn as [HighlightedText] draws it.
 */
@Composable
fun HighlightedText(modifier: Modifier, text: String, highlight: String, linkTag: String, style: TextStyle) {
    HighlightedText(modifier, text, highlight, style)
}
