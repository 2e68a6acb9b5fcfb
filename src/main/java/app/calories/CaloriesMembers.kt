package app.calories

import androidx.compose.ui.graphics.Color
import theme.FitiaColor

/**
 * The colour of the calorie screen's premium label (CaloriesComposables' title row): the set's
 * primary colour (a reading; the theme's colour sets name no premium colour of their own).
 */
val FitiaColor.premium: Color
    get() = primary
