package app.calories

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import theme.FitiaColor

/**
 * The colour of the calorie screen's premium label (CaloriesComposables' title row): the set's
 * primary colour (a reading; the theme's colour sets name no premium colour of their own).
 */
val FitiaColor.premium: Color
    get() = primary

/**
 * The deficit share of the calorie plan (negative to lose weight), as the deficit screen compares it
 * with the one the user picked: the plan's stored calorieDeficitPercentage ([user] and [context] are
 * what the screen hands in; a reading).
 */
@Suppress("UNUSED_PARAMETER")
fun CaloriesAndMacrosPreferences.fetchDeficitPercentage(user: User, context: Context): Double = calorieDeficitPercentage
