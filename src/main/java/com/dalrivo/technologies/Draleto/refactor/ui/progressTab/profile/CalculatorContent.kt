/*
 * Looks up the hosting SettingsGoalCaloriesMacrosFragment from the composing view, gathers three
 * activity-scoped view models into one ComposeParams, then seeds remembered states from the user's
 * stored calorie preferences and goal and hands all of them, with the theme colours and a close
 * callback, to LazyColumnContent, which draws and edits the list. The states are seeded on first
 * composition only, so later changes to the user or record do not reseed them.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.flags.ExerciseViewModel
import app.calories.CaloriesComposables
import app.calories.LazyColumnContent
import app.calories.shouldRecalculateCalories
import app.calories.targetWeightWithMetricSelected
import app.goal.GoalOption
import app.plan.actions.ConfigurationPlanViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.deepCopy
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import theme.darkAppColors
import theme.lightAppColors

/**
 * The goal, calories and macros settings' content, which SettingsGoalCaloriesMacrosFragment shows for
 * the fragment's user and day: the first commit's dashboard (LazyColumnContent, one lazy item of
 * DashboardItemContent) over a copy of the user and the states drawn from it: goal, goal weight, speed
 * with its colour and label, calorie goal, automatic adjustment, restore label. Its save sends the
 * copy's goals through the activity's ConfigurationPlanViewModel.updateUserGoals; once the answer
 * comes, the screen closes.
 */
@Composable
fun CalculatorContent() {
    val context = LocalContext.current
    // findFragment throws if this view is not inside a SettingsGoalCaloriesMacrosFragment.
    val fragment = LocalView.current.findFragment<SettingsGoalCaloriesMacrosFragment>()
    // Both view models must already be set on the fragment before composition; the !! throws
    // otherwise.
    val user = fragment.getMUserViewModel()!!
    val record = fragment.getMCurrentDailyRecordViewModel()!!
    // Keyed on the fragment, so the providers are queried again only if a different fragment hosts
    // the view, not on every recomposition.
    val params = remember(fragment) {
        // Scoped to the activity, so these are the same shared instances any other screen of that
        // activity obtains.
        val models = ViewModelProvider(fragment.requireActivity())
        ComposeParams(
            fragment = fragment,
            menuSharedViewModel = models[HomeViewModel::class.java],
            planViewModel = models[PlannerViewModel::class.java],
            configurationPlanViewModel = models[ConfigurationPlanViewModel::class.java],
        )
    }
    // The user must carry preferences; a null here throws.
    val preferences = user.preferences!!.caloriesAndMacrosPreference
    val userCopy = remember { mutableStateOf(user.deepCopy()) }
    val isRestoreLabelVisible = remember { mutableStateOf(shouldRecalculateCalories(user, record, context)) }
    // The stored fraction is shown as a percentage, e.g. 0.2 becomes 20.0.
    val speed = remember { mutableDoubleStateOf(preferences.calorieDeficitPercentage * 100) }
    val targetCalories = remember { mutableDoubleStateOf(preferences.caloriesGoal) }
    val forceTargetCaloriesAnimation = remember { mutableStateOf(false) }
    val isAdjustmentActivated = remember { mutableStateOf(preferences.isAutomaticCaloriesAdjustmentEnabled) }
    // Computed once, for the starting speed; it is passed as state rather than recomputed here.
    val speedValueAndColor = remember {
        mutableStateOf(CaloriesComposables.getDeficitColorAndText(speed.doubleValue, user, ExerciseViewModel(context), context))
    }
    val goal = remember { mutableStateOf(GoalOption.translate(context, user.diet.goal)) }
    val goalWeight = remember { mutableDoubleStateOf(user.targetWeightWithMetricSelected) }
    val isWeightSettingsVisible = remember { mutableStateOf(false) }
    val isCalorieBottomVisible = remember { mutableStateOf(false) }
    val colors = if (isSystemInDarkTheme()) darkAppColors else lightAppColors
    // The argument is ignored; it acts like a system back press, and does nothing if the fragment
    // is no longer attached to an activity.
    val close: (Any?) -> Unit = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
    // Arguments are positional and must stay in the order LazyColumnContent declares them.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
        content = LazyColumnContent(
            params, record, params.configurationPlanViewModel, colors, close, userCopy, isRestoreLabelVisible, context,
            speed, targetCalories, forceTargetCaloriesAnimation, isAdjustmentActivated, speedValueAndColor, goal, user,
            goalWeight, isWeightSettingsVisible, isCalorieBottomVisible,
        ),
    )
}
