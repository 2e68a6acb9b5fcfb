package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import textlayout.textUnitOf
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import autofit.FontSizeRange

/**
 * The app's call-to-action button: full width, 52 dp high and fully rounded, with its label centred
 * on one line. [textColor] is a packed Compose color (0 keeps the theme's on-primary color) and
 * [backgroundColorRes] a color resource (0 keeps the theme's primary color). With [fontSizes] the label
 * starts at the largest size and shrinks by the range's step until it fits. While [isLoading] the
 * button shows a progress indicator instead of its label and ignores taps; [isDisabled] greys it out.
 * A [borderWidth] above 0 draws a border of that width (dp) in the label's color.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    text: String,
    fontFamily: FontFamily? = null,
    textColor: Long = 0L,
    fontSizes: FontSizeRange? = null,
    isDisabled: Boolean = false,
    backgroundColorRes: Int = 0,
    borderWidth: Float = 0f,
    onClick: () -> Unit,
) = PrimaryButtonBody(modifier, isLoading, text, fontFamily, textColor, fontSizes, isDisabled, backgroundColorRes, borderWidth, 50, onClick)

/**
 * The same button without a border and with corners of [cornerPercent] percent of its height
 * (the form the Health Connect screen calls it in, with 100).
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    isLoading: Boolean,
    text: String,
    fontFamily: FontFamily?,
    textColor: Long,
    fontSizes: FontSizeRange?,
    isDisabled: Boolean,
    backgroundColorRes: Int,
    cornerPercent: Int,
    onClick: () -> Unit,
) = PrimaryButtonBody(modifier, isLoading, text, fontFamily, textColor, fontSizes, isDisabled, backgroundColorRes, 0f, cornerPercent.coerceIn(0, 50), onClick)

/**
 * The same button with corners of [cornerRadius] (the form the progress sheet calls it in, with
 * 100.dp): the radius is taken as a share of the 52 dp height, at most fully rounded.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    cornerRadius: androidx.compose.ui.unit.Dp,
    onClick: () -> Unit,
) = PrimaryButtonBody(modifier, false, text, null, 0L, null, false, 0, 0f, (cornerRadius.value * 100f / 52f).toInt().coerceIn(0, 50), onClick)

@Composable
private fun PrimaryButtonBody(
    modifier: Modifier,
    isLoading: Boolean,
    text: String,
    fontFamily: FontFamily?,
    textColor: Long,
    fontSizes: FontSizeRange?,
    isDisabled: Boolean,
    backgroundColorRes: Int,
    borderWidth: Float,
    cornerPercent: Int,
    onClick: () -> Unit,
) {
    val container = if (backgroundColorRes != 0) colorResource(backgroundColorRes) else MaterialTheme.colorScheme.primary
    val content = if (textColor != 0L) Color(textColor.toULong()) else MaterialTheme.colorScheme.onPrimary
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.fillMaxWidth().height(52.dp),
        enabled = !isDisabled,
        shape = RoundedCornerShape(cornerPercent),
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
        border = if (borderWidth > 0f) BorderStroke(borderWidth.dp, content) else null,
    ) {
        Box(contentAlignment = Alignment.Center) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = content, strokeWidth = 2.dp)
            } else {
                val style = TextStyle(
                    color = content,
                    fontSize = if (fontSizes != null) textUnitOf(fontSizes.maxSize) else 16.sp,
                    fontFamily = fontFamily,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                BasicText(
                    text = text,
                    style = style,
                    maxLines = 1,
                    autoSize = fontSizes?.let {
                        TextAutoSize.StepBased(
                            minFontSize = textUnitOf(it.minSize),
                            maxFontSize = textUnitOf(it.maxSize),
                            stepSize = textUnitOf(it.step),
                        )
                    },
                )
            }
        }
    }
}
