/*
 * Renders a button label inside a row, picking the text color from the outlined flag and the text
 * size from a FontSizeRange. Enabled labels shrink stepwise to fit between the range's bounds,
 * while disabled labels are drawn at the range's maximum size.
 */
package presentation

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.text.FontSizeRange
import com.dalrivo.technologies.Draleto.R

class ButtonContent(
    private val enabled: Boolean,
    private val text: String,
    private val outlined: Boolean,
    @ColorRes private val labelRes: Int,
    private val textStyle: FontFamily,
    private val colors: FontSizeRange
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        if (enabled) {
            // Non-outlined buttons use the main text color, and outlined ones use the color
            // resource in labelRes.
            val color =
                if (!outlined) colorResource(R.color.text_color_main)
                else colorResource(labelRes)
            val localTextButtonStyle = LocalTextStyle.current.copy(color = color, fontFamily = textStyle)
            BasicText(
                text = text,
                style = localTextButtonStyle,
                autoSize = TextAutoSize.StepBased(colors.min, colors.max, 0.25.sp)
            )
        } else {
            val color =
                if (!outlined) colorResource(R.color.text_color_main)
                else colorResource(labelRes)
            // There is no auto-size here, so the text stays at colors.max however long the label
            // is.
            val localTextButtonStyle = LocalTextStyle.current.copy(
                color = color,
                fontSize = colors.max,
                fontFamily = textStyle
            )
            BasicText(text = text, style = localTextButtonStyle)
        }
    }
}
