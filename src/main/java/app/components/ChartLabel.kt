/*
 * Draws a small rounded text tag whose two colours swap with highlighted: white text on the line
 * colour when true, line-coloured text on white when false.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A value's label on a chart: [text] in a rounded box, filled with the chart's line colour when [highlighted]. */
@Composable
fun ChartLabel(text: String, highlighted: Boolean = false, modifier: Modifier = Modifier) {
    // Read once and used for both the fill and the text, so the two states stay mirror images of
    // each other.
    val lineColor = colorResource(2131099915)
    // Background comes before padding, so the fill also covers the 6 dp side and 2 dp top and
    // bottom insets.
    BasicText(
        text,
        modifier
            .background(if (highlighted) lineColor else Color.White, RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = TextStyle(color = if (highlighted) Color.White else lineColor, fontSize = 11.sp),
    )
}
