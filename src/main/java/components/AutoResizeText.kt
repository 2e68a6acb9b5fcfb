package components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import autofit.FontSizeRange

/**
 * A text that starts at the range's largest size and shrinks by its step until it fits its bounds
 * (no overflow in width or height) or reaches the smallest size. It is drawn only once its size is
 * settled, so no oversized frame shows.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    softWrap: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
) {
    // The range keeps its sizes as packed TextUnits: the float value is in the low 32 bits.
    val maxSize = Float.fromBits(fontSizeRange.maxSize.toInt())
    val minSize = Float.fromBits(fontSizeRange.minSize.toInt())
    val step = Float.fromBits(fontSizeRange.step.toInt())
    var fontSize by remember(text, maxSize) { mutableFloatStateOf(maxSize) }
    var settled by remember(text, maxSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (settled) drawContent() },
        color = color,
        fontSize = fontSize.sp,
        fontFamily = fontFamily,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = softWrap,
        style = style,
        onTextLayout = { result ->
            val next = fontSize - step
            if ((result.didOverflowWidth || result.didOverflowHeight) && next >= minSize) {
                fontSize = next
            } else {
                settled = true
            }
        },
    )
}
