package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.sp

/**
 * A full-width, fully rounded call-to-action button with its label centred on one line, as the
 * paywall's restore and purchase buttons use it. [backgroundColor] fills it (unspecified keeps the
 * theme's primary color) and [textColorRes] colors the label (0 keeps the theme's on-primary color).
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Unspecified,
    textColorRes: Int = 0,
    onClick: () -> Unit
) = RoundedAppButton(modifier, text, backgroundColor, textColorRes, RoundedCornerShape(50), onClick)

/**
 * The same button with the label coloured by the resource [textColor] and corners of
 * [cornerRadius], as the phase summary's button sets them (rounded ends when not given).
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color.Unspecified,
    textColor: Int,
    cornerRadius: Dp = Dp.Unspecified,
    onClick: () -> Unit
) = RoundedAppButton(
    modifier, text, backgroundColor, textColor,
    if (cornerRadius == Dp.Unspecified) RoundedCornerShape(50) else RoundedCornerShape(cornerRadius), onClick
)

@Composable
private fun RoundedAppButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textColorRes: Int,
    shape: Shape,
    onClick: () -> Unit
) {
    val container = if (backgroundColor != Color.Unspecified) backgroundColor else MaterialTheme.colorScheme.primary
    val content = if (textColorRes != 0) colorResource(textColorRes) else MaterialTheme.colorScheme.onPrimary
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(52.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content)
    ) {
        Text(
            text = text,
            color = content,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
