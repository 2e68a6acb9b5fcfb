package app.feature.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.compose.compiled.runComposable

/*
 * The two texts ui4.TextContent draws, in the compiled form it calls them: the text, whether it is
 * bold, the modifier, then the composer, the changed flags and the defaults mask (bit 2 set: the
 * modifier was left out, so Modifier stands for it). No file tells more of how they look: the plainest
 * view of what they are given, a one-line label and a wrapping block.
 */

/** TextContent's kind-0 text. */
object TextLabels {
    @JvmStatic
    fun TextLabel(text: String, bold: Boolean, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { TextLabel(text, bold, if (defaults and 4 != 0) Modifier else modifier) }
}

/** [text] on one line (cut with an ellipsis), bold when [bold]. */
@Composable
fun TextLabel(text: String, bold: Boolean, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** TextContent's text of any other kind. */
fun TextBlock(text: String, bold: Boolean, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) { TextBlock(text, bold, if (defaults and 4 != 0) Modifier else modifier) }

/** [text] wrapping over as many lines as it needs, bold when [bold]. */
@Composable
fun TextBlock(text: String, bold: Boolean, modifier: Modifier) {
    Text(text = text, modifier = modifier, fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal)
}
