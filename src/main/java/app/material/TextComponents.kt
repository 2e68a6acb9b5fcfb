package app.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.compose.compiled.runComposable

/** Material 3's Text under the name app.compose.lambda.ComposeSlotLambda calls it by (compiled form). */
object TextComponents {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, ..., textAlign, ..., style): the
     * colour packed; the arguments whose bit of [defaults] is set keep Text's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DisplayText(
        text: String?, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed and 1) {
        Text(
            text.orEmpty(), modifier ?: Modifier,
            if ((defaults and 4) != 0) Color.Unspecified else Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight,
            fontFamily = fontFamily, textDecoration = textDecoration,
            textAlign = if ((defaults and 1024) != 0) TextAlign.Unspecified else textAlign,
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}
