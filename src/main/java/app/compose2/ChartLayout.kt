package app.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import theme.LightColors

/**
 * The chart in the card of the meal suggestions sheet's header (MealPlanComposablesKt.MealPlanContent):
 * no file tells what it plots, so it shows what it is given: a ring with one equal part per item of
 * [list], the parts in the app's accent and its light tint in turn; [isExpanded] (the sheet opened
 * by itself) draws the ring wider. [composeParams] is handed in for what no file tells.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ChartLayout(composeParams: ComposeParams, list: List<*>?, isExpanded: Boolean) {
    val count = list?.size ?: 0
    val accent = Color(LightColors.accent().toULong())
    val tint = LightColors.accentBackgroundColor()
    Canvas(Modifier.fillMaxSize().padding(12.dp)) {
        val stroke = Stroke(width = (if (isExpanded) 14.dp else 8.dp).toPx())
        if (count == 0) {
            drawArc(tint, 0f, 360f, useCenter = false, style = stroke)
            return@Canvas
        }
        val sweep = 360f / count
        for (index in 0 until count) {
            drawArc(
                color = if (index % 2 == 0) accent else tint,
                startAngle = -90f + index * sweep,
                sweepAngle = sweep,
                useCenter = false,
                style = stroke,
            )
        }
    }
}
