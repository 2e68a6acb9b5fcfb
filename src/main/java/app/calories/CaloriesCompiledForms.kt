@file:JvmName("CaloriesCompiledForms")

package app.calories

import androidx.compose.ui.graphics.Color
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import theme.AppColors

// The calorie screen (CaloriesScreenKt) reads Kotlin properties through their JVM accessors
// (getPreferences(), setBaseCalories(...)) and the theme colours as functions: those forms, each
// handing on to the property.

fun User.getPreferences(): Preferences? = preferences

fun User.getDiet(): Diet = diet

fun Diet.getGoal(): String = goal

fun Preferences.getMetricPreferences() = metricPreferences

fun Preferences.getCaloriesAndMacrosPreference(): CaloriesAndMacrosPreferences = caloriesAndMacrosPreference

fun CaloriesAndMacrosPreferences.setBaseCalories(value: Double) {
    baseCalories = value
}

fun CaloriesAndMacrosPreferences.setCalorieDeficitPercentage(value: Double) {
    calorieDeficitPercentage = value
}

fun CaloriesAndMacrosPreferences.setCaloriesGoal(value: Double) {
    caloriesGoal = value
}

fun ComposeParams.getFragment() = fragment

fun ComposeParams.getMenuSharedViewModel() = menuSharedViewModel

fun ComposeParams.getPlanViewModel() = planViewModel

fun ComposeParams.getConfigurationPlanViewModel() = configurationPlanViewModel

fun ComposeParams.getExerciseViewModel() = exerciseViewModel

fun ComposeParams.getDraletoUtilsRefactor() = draletoUtilsRefactor

fun ComposeParams.getDraletoAnalyticsmanager() = draletoAnalyticsmanager

/** The text colour of the set. */
fun AppColors.textColor(): Color = textColor

/** The set's border colour: its divider colour. */
fun AppColors.borderColor(): Color = Color(divider().toULong())

/** The set's accent colour. */
fun AppColors.accentColor(): Color = Color(accent().toULong())

/** The plan's current day (dailyRecordLive), under the name the calorie screen reads. */
val app.planner2.PlannerViewModel.dailyRecord: androidx.lifecycle.LiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?>
    get() = dailyRecordLive
