package app.calories

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.flags.ExerciseViewModel
import app.plan.actions.ConfigurationPlanViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import theme.AppColors
import theme.background

/*
 * The goal and calories dashboard's (DashboardItemContent) actions and its calories sheet. Each
 * action edits the copy of the user in userState and redraws the states read from it, as the
 * calories sheet's result does (app.progress.ui.CaloriesEventLambda).
 */

/** The answer of the dashboard's save (updateUserGoals posts it to resultData). */
val ConfigurationPlanViewModel.response: LiveData<Response<Boolean>> get() = resultData

/** resultData, which the dashboard clears once it has seen the answer. */
@Suppress("UNCHECKED_CAST")
val ConfigurationPlanViewModel.mutableResponse: MutableLiveData<Response<Boolean>?>
    get() = resultData as MutableLiveData<Response<Boolean>?>

/** The label of the save button, read from its enabled state. */
@Composable
fun SaveButtonLabel(isEnabled: MutableState<Boolean>, context: Context) = SaveButtonLabel(isEnabled.value, context)

/** Draws the copy's calorie preferences: speed (whole percent) with its colour and label, calorie goal, restore label (when given). */
private fun showPreferences(
    context: Context,
    record: DailyRecord?,
    user: User,
    speed: MutableDoubleState,
    targetCalories: MutableDoubleState,
    isRestoreLabelVisible: MutableState<Boolean>?,
    speedValueAndColor: MutableState<Pair<Color, String>>,
) {
    val preferences = user.preferences!!.caloriesAndMacrosPreference
    speed.doubleValue = preferences.calorieDeficitPercentage * 100
    speedValueAndColor.value = CaloriesComposables.getDeficitColorAndText(speed.doubleValue, user, ExerciseViewModel(context), context)
    targetCalories.doubleValue = preferences.caloriesGoal
    isRestoreLabelVisible?.value = shouldRecalculateCalories(user, record, context)
}

/** The header's label: the goal's default calories and macros again, the goal calories counting up to them. */
fun updatePlanHeader(
    record: DailyRecord,
    context: Context,
    colors: AppColors,
    userState: MutableState<User>,
    speed: MutableDoubleState,
    targetCalories: MutableDoubleState,
    forceTargetCaloriesAnimation: MutableState<Boolean>,
    isAdjustmentActivated: MutableState<Boolean>,
    isRestoreLabelVisible: MutableState<Boolean>,
    speedValueAndColor: MutableState<Pair<Color, String>>,
) {
    val user = userState.value
    user.preferences!!.caloriesAndMacrosPreference.setDefaultCaloriesPreferencesValues(user, record, context)
    isAdjustmentActivated.value = user.preferences!!.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled
    forceTargetCaloriesAnimation.value = true
    showPreferences(context, record, user, speed, targetCalories, isRestoreLabelVisible, speedValueAndColor)
}

/** The goal row's pick ([goal]): MacrosAndGoalUpdater's goal kind on the dashboard's states. */
fun updateMacrosAndGoal(
    context: Context,
    record: DailyRecord,
    user: User,
    colors: AppColors,
    userCopy: MutableState<User>,
    goalInSelectedLanguage: MutableState<String>,
    goalWeight: MutableDoubleState,
    speed: MutableDoubleState,
    targetCalories: MutableDoubleState,
    isAdjustmentActivated: MutableState<Boolean>,
    speedValueAndColor: MutableState<Pair<Color, String>>,
    goal: String,
) = MacrosAndGoalUpdater(
    context, record, user, ExerciseViewModel(context), userCopy, goalInSelectedLanguage, goalWeight, speed,
    targetCalories, isAdjustmentActivated, speedValueAndColor,
)(goal)

/** The speed slider's value ([value], whole percent): the deficit (to lose weight) or surplus and the calorie goal that follows. */
fun updateMetrics(
    colors: AppColors,
    context: Context,
    record: DailyRecord,
    userState: MutableState<User>,
    speed: MutableDoubleState,
    speedValueAndColor: MutableState<Pair<Color, String>>,
    targetCalories: MutableDoubleState,
    isRestoreLabelVisible: MutableState<Boolean>,
    value: Double,
) {
    val user = userState.value
    val preferences = user.preferences!!.caloriesAndMacrosPreference
    preferences.calorieDeficitPercentage = (if (user.diet.goal == "Perder Peso") -value else value) / 100
    preferences.calculateGoalCalories(user, record)
    showPreferences(context, record, user, speed, targetCalories, isRestoreLabelVisible, speedValueAndColor)
}

/** The automatic adjustment switch ([enabled]). */
fun updateFooter(
    composeParams: ComposeParams,
    record: DailyRecord,
    context: Context,
    userState: MutableState<User>,
    isAdjustmentActivated: MutableState<Boolean>,
    isRestoreLabelVisible: MutableState<Boolean>,
    enabled: Boolean,
) {
    userState.value.preferences!!.caloriesAndMacrosPreference.isAutomaticCaloriesAdjustmentEnabled = enabled
    isAdjustmentActivated.value = enabled
    isRestoreLabelVisible.value = shouldRecalculateCalories(userState.value, record, context)
}

/** The save: the button turns off and dims, and the copy's goals are stored (the answer comes in resultData). */
fun savePlan(
    viewModel: ConfigurationPlanViewModel,
    isEnabled: MutableState<Boolean>,
    alpha: MutableFloatState,
    userState: MutableState<User>,
) {
    isEnabled.value = false
    alpha.floatValue = 0.80f
    viewModel.updateUserGoals(userState.value, null)
}

/** The calories sheet: CaloriesContent for a copy of the user; its result becomes the dashboard's user and closes the sheet. */
@Composable
fun MealsSheetContent(
    userState: MutableState<User>,
    speedValueAndColor: MutableState<Pair<Color, String>>,
    isCalorieBottomVisible: MutableState<Boolean>,
    forceTargetCaloriesAnimation: MutableState<Boolean>,
    speed: MutableDoubleState,
    targetCalories: MutableDoubleState,
    colors: AppColors,
    context: Context,
    composeParams: ComposeParams,
) {
    Column(Modifier.fillMaxWidth().background(colors.background)) {
        CaloriesContent(composeParams, deepCopy(userState.value)) { user ->
            userState.value = user
            showPreferences(context, null, user, speed, targetCalories, null, speedValueAndColor)
            forceTargetCaloriesAnimation.value = true
            isCalorieBottomVisible.value = false
        }
    }
}

/**
 * The dashboard in the shape its lazy list item (LazyColumnContent) calls it with: the same holders,
 * typed by the dashboard's own shape.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DashboardItemContent(
    composeParams: ComposeParams,
    dailyRecord: DailyRecord?,
    viewModel: ConfigurationPlanViewModel?,
    colors: AppColors?,
    onDismiss: ((Any?) -> Unit)?,
    userState: MutableState<*>,
    isEditing: MutableState<*>,
    context: Context,
    calories: State<*>,
    progress: State<*>,
    showCard: MutableState<*>,
    showFooter: MutableState<*>,
    selectedMeals: MutableState<*>,
    title: MutableState<*>,
    user: User?,
    targetWeightState: State<*>,
    showSheet: MutableState<*>,
    showMealsSheet: MutableState<*>,
) {
    val dismiss: (Boolean) -> Unit = { onDismiss?.invoke(it) }
    DashboardItemContent(
        composeParams, dailyRecord!!, viewModel!!, colors!!, dismiss, userState as MutableState<User>,
        isEditing as MutableState<Boolean>, context, calories as MutableDoubleState, progress as MutableDoubleState,
        showCard as MutableState<Boolean>, showFooter as MutableState<Boolean>,
        selectedMeals as MutableState<Pair<Color, String>>, title as MutableState<String>, user!!,
        targetWeightState as MutableDoubleState, showSheet as MutableState<Boolean>, showMealsSheet as MutableState<Boolean>,
    )
}
