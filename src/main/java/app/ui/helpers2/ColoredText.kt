package app.ui.helpers2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * [text] coloured from [startColor] to [endColor] (packed colours) across its width: the coloured text
 * of app/animation3/ColorTransitionLambda (its variant 2).
 */
@Composable
fun ColoredText(startColor: Long, endColor: Long, text: String) {
    Text(
        text = text,
        style = TextStyle(brush = Brush.horizontalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong())))),
    )
}
