package app.ui.charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The plan's calorie arc card as the week's plan cards call it: the dashboard's arc card
 * (app.dashboard.CalorieArcCard) [size] dp tall, filled by [currentCalories] of [totalCalories]
 * with the energy unit [text], the day's range ([rangecalmin] to [rangecalmax]) written under it
 * on the old dashboard ([useOldDashboard]), values in kJ when [isForFoodSearchCalories] (the
 * user reads kJ). Reading: the stroke, theme colour, shadow, paddings, drawables and macros flag
 * are the arc card's own drawing and change nothing here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CalorieArcCard(
    size: Float,
    strokeWidth: Int,
    themeColor: Color,
    totalCalories: Float,
    currentCalories: Float,
    text: String,
    modifier: Modifier,
    rangecalmin: Float,
    rangecalmax: Float,
    useOldDashboard: Boolean,
    isForFoodSearchCalories: Boolean,
    enableShaderShadow: Boolean,
    inPadding: Int,
    drawableImage: Int,
    drawableText: Int,
    imageSize: Int,
    imageLeftText: Int,
    isVisibleMacros: Boolean,
) = app.dashboard.CalorieArcCard(
    backgroundColor = Color.Transparent,
    height = size,
    targetCalories = totalCalories,
    consumedCalories = currentCalories,
    unitMeasure = text,
    modifier = modifier,
    minRange = rangecalmin,
    maxRange = rangecalmax,
    showLegend = useOldDashboard,
    useKilojoules = isForFoodSearchCalories,
    dailyLogState = false,
)
