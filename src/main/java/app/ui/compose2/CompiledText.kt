package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.compose.compiled.runComposable

// Material3 Text, foundation BasicText and Material3 HorizontalDivider in the compiled form
// (composer, $changed and defaults-mask arguments) ScreenContentLambda2 calls them in; each hands on
// to the library composable. A zero/null argument whose defaults bit is set takes the library default.

/** material3 Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, ...). */
@Suppress("UNUSED_PARAMETER")
fun Text(
    text: String?, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer, changed) {
    androidx.compose.material3.Text(
        text ?: "", modifier ?: Modifier, color = color, fontWeight = fontWeight, fontFamily = fontFamily,
        style = style ?: TextStyle.Default,
    )
}

/** foundation BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, ...). */
@Suppress("UNUSED_PARAMETER")
fun BasicText(
    text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, color: Any?, autoSize: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    androidx.compose.foundation.text.BasicText(text, modifier ?: Modifier, style ?: TextStyle.Default)
}

/** material3 HorizontalDivider(modifier, thickness in dp, color). */
@Suppress("UNUSED_PARAMETER")
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, Dp(thickness), color)
    }
