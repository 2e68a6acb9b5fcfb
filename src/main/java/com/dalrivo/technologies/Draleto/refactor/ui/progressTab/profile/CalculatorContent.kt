package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.flags.ExerciseViewModel
import app.calories.GoalDropDownSection
import app.calories.MacrosAndGoalUpdater
import app.calories.TargetCaloriesField
import app.calories.targetWeightWithMetricSelected
import app.goal.GoalOption
import app.plan.actions.ConfigurationPlanViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.deepCopy
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import numberformat.formatNumber
import kotlin.math.roundToInt

/**
 * The goal, calories and macros settings' content, which SettingsGoalCaloriesMacrosFragment shows for
 * the fragment's user and day: the first commit's goal row (GoalDropDownSection), whose pick is handled
 * by its goal updater (MacrosAndGoalUpdater kind 1: the goal, the goal weight and the default calories
 * and macros of a copy of the user), the target calories (TargetCaloriesField) and the save, which sends
 * the copy's goals through the activity's ConfigurationPlanViewModel.updateUserGoals.
 */
@Composable
fun CalculatorContent() {
    val context = LocalContext.current
    val fragment = LocalView.current.findFragment<SettingsGoalCaloriesMacrosFragment>()
    val user = fragment.getMUserViewModel()!!
    val record = fragment.getMCurrentDailyRecordViewModel()!!
    val params = remember(fragment) {
        val models = ViewModelProvider(fragment.requireActivity())
        ComposeParams(
            fragment = fragment,
            menuSharedViewModel = models[HomeViewModel::class.java],
            planViewModel = models[PlannerViewModel::class.java],
            configurationPlanViewModel = models[ConfigurationPlanViewModel::class.java],
        )
    }
    val preferences = user.preferences!!.caloriesAndMacrosPreference
    val userCopy = remember { mutableStateOf(user.deepCopy()) }
    val goal = remember { mutableStateOf(GoalOption.translate(context, user.diet.goal)) }
    val goalWeight = remember { mutableDoubleStateOf(user.targetWeightWithMetricSelected) }
    val speed = remember { mutableDoubleStateOf(preferences.calorieDeficitPercentage * 100) }
    val targetCalories = remember { mutableDoubleStateOf(preferences.caloriesGoal) }
    val isAdjustmentActivated = remember { mutableStateOf(preferences.isAutomaticCaloriesAdjustmentEnabled) }
    val speedValueAndColor = remember { mutableStateOf<Any?>(null) }
    val colors = remember { ExerciseViewModel(context) }
    val onGoalSelected = remember {
        MacrosAndGoalUpdater(
            context, record, user, colors, userCopy, goal, goalWeight, speed, targetCalories,
            isAdjustmentActivated, speedValueAndColor,
        )
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        GoalDropDownSection(userCopy.value, goal.value, params) { onGoalSelected(it) }
        TargetCaloriesField(TextFieldValue("= ${formatNumber(targetCalories.doubleValue.roundToInt())}"), userCopy.value, params)
        Spacer(modifier = Modifier.height(40.dp))
        Button(
            onClick = { params.configurationPlanViewModel!!.updateUserGoals(userCopy.value, null) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.save))
        }
    }
}
