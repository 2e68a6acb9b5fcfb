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

/** The set's primary text colour: its text colour (the exercise settings' row titles). */
val AppColors.textPrimary: Color get() = textColor

/** The set's secondary text colour: its text colour at 60 % (the exercise settings' descriptions and dividers). */
val AppColors.textSecondary: Color get() = textColor.copy(alpha = 0.6f)

/** The plan's current day (dailyRecordLive), under the name the calorie screen reads. */
val app.planner2.PlannerViewModel.dailyRecord: androidx.lifecycle.LiveData<com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?>
    get() = dailyRecordLive

fun Diet.getWeightChangeVelocity(): String = weightChangeVelocity

fun CaloriesAndMacrosPreferences.getBaseCalories(): Double = baseCalories

fun CaloriesAndMacrosPreferences.getCaloriesGoal(): Double = caloriesGoal

/**
 * The stored deficit (or surplus) as a percentage's text without its sign ("20.0" for -0.2); the
 * goal gives the sign, which the screen adds itself.
 */
fun CaloriesAndMacrosPreferences.caloriesDeficitPercentageToString(goal: String): String =
    (kotlin.math.abs(calorieDeficitPercentage) * 100).toString()

/**
 * Whether the calorie screen shows its recalculation row: when the base calories or the deficit
 * calculated afresh from [record] differ from the stored ones (shouldRecalculateCalories).
 */
fun isCaloriesInfoVisible(
    user: User,
    record: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord,
    context: android.content.Context,
): Boolean = shouldRecalculateCalories(user, record, context)

/** Opens the paywall from the calorie screen's premium row (its trigger point: a reading). */
fun openPremiumScreen(composeParams: ComposeParams) {
    composeParams.fragment?.let { app.ui.actions2.ViewUtils.openPremiumScreen(it, "Calories") }
}

/** The answer of the last saveUser (resultData), which the calorie screen waits for before closing. */
val app.plan.actions.ConfigurationPlanViewModel.saveResponse: androidx.lifecycle.MutableLiveData<com.dalrivo.technologies.Draleto.refactor.core.bases.Response<Boolean>>
    get() = resultData

/** The user the last save posted (updatedUser), which the macros sheet clears. */
val app.plan.actions.ConfigurationPlanViewModel.mutableUpdatedUser: androidx.lifecycle.MutableLiveData<User?>
    get() = updatedUser

/** A deep copy of [value] (app.ui.actions2.deepCopy), in the call form the calorie screen uses. */
fun <T : Any> deepCopy(value: T): T = app.ui.actions2.SerializationUtils.deepCopy(value)

/** The label of the calorie screen's save button (the save string; a reading: nothing tells more). */
@androidx.compose.runtime.Composable
fun SaveButtonLabel(isEnabled: Boolean, context: android.content.Context) {
    androidx.compose.material3.Text(text = context.getString(com.dalrivo.technologies.Draleto.R.string.save))
}
