package presentation

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.FontSizeRange

/**
 * The button ClickableTextContent draws, in the order it keeps the arguments: filled with [color],
 * or outlined in it when [outlined], raised by [elevation]; its label is [ButtonContent] ([text] in
 * [fontFamily], auto-sized within [textSizes], in [labelRes] when outlined). A disabled button
 * ignores taps.
 */
@Composable
fun InfoRow(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    fontFamily: FontFamily,
    color: Color,
    textSizes: FontSizeRange,
    outlined: Boolean,
    @ColorRes labelRes: Int,
    elevation: Dp,
    onClick: () -> Unit,
) {
    if (outlined) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
            border = BorderStroke(1.dp, color),
        ) {
            ButtonContent(enabled, text, true, labelRes, fontFamily, textSizes)(this)
        }
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = color),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        ) {
            ButtonContent(enabled, text, false, labelRes, fontFamily, textSizes)(this)
        }
    }
}
