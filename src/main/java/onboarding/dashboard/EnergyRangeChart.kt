package onboarding.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import kotlin.math.roundToInt

/**
 * The daily energy row of the onboarding summary: a track with the recommended range
 * ([energyMin] to [energyMax]) filled in and a mark at the goal ([energyGoal]), the three values
 * under it. The track reaches half the range's width past each end, so the range sits in its middle;
 * [adapter] gives the theme (dark or light) the labels are drawn for.
 */
@Composable
fun EnergyRangeChart(energyMin: Float, energyMax: Float, energyGoal: Float, adapter: OnBoardingResumeAdapter) {
    val rangeColor = colorResource(R.color.green_main)
    val trackColor = rangeColor.copy(alpha = 0.2f)
    val labelColor = if (adapter.isDarkTheme) Color.White else Color(0xFF212121)
    val span = (energyMax - energyMin).coerceAtLeast(1f)
    val trackStart = energyMin - span / 2f
    val trackLength = span * 2f

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Canvas(modifier = Modifier.fillMaxWidth().height(14.dp)) {
            val radius = CornerRadius(size.height / 2f, size.height / 2f)
            drawRoundRect(color = trackColor, size = size, cornerRadius = radius)
            val startX = (energyMin - trackStart) / trackLength * size.width
            val endX = (energyMax - trackStart) / trackLength * size.width
            drawRoundRect(
                color = rangeColor,
                topLeft = Offset(startX, 0f),
                size = Size(endX - startX, size.height),
                cornerRadius = radius
            )
            val goalX = ((energyGoal - trackStart) / trackLength * size.width).coerceIn(0f, size.width)
            drawLine(
                color = labelColor,
                start = Offset(goalX, 0f),
                end = Offset(goalX, size.height),
                strokeWidth = 2.dp.toPx()
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
            listOf(energyMin, energyGoal, energyMax).forEachIndexed { index, value ->
                Text(
                    text = value.roundToInt().toString(),
                    modifier = Modifier.weight(1f),
                    color = labelColor,
                    fontSize = if (index == 1) 16.sp else 12.sp,
                    textAlign = when (index) {
                        0 -> TextAlign.Start
                        1 -> TextAlign.Center
                        else -> TextAlign.End
                    }
                )
            }
        }
    }
}
