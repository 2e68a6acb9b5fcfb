package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose2.ProfileSettingsAction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The meal plan and foods settings' content, which SettingsMealPlanAndFoodsFragment shows: a row for each
 * of the plan configuration's screens (the suggestion types, the number of meals, the foods of each meal)
 * and the variety, which ProfileSettingsAction 10 opens for a premium user (else its paywall). The open
 * view it was given (settingsRouteCoroutine's "openView") opens the plan configuration's screen for it
 * (FoodByMealFragment reads the meal's open view); the argument is then cleared, as FoodByMealFragment
 * clears its own.
 */
@Composable
fun MealPlanContent() {
    val view = LocalView.current
    LaunchedEffect(Unit) {
        val fragment = FragmentManager.findFragment<Fragment>(view)
        val openView = fragment.arguments?.getString("openView", "") ?: ""
        fragment.arguments?.putString("openView", "")
        when (openView) {
            "suggestionTypesSettings" -> fragment.findNavController().navigate(R.id.recomendationsTypesFragment)
            "numberOfMealsSettings" -> fragment.findNavController().navigate(R.id.numberOfMealsFragment)
            "selectFoodsMenu", "selectFoodsBreakfast", "selectFoodsMorningSnack", "selectFoodLunch",
            "selectFoodAfternoonSnack", "selectFoodDinner" ->
                fragment.findNavController().navigate(R.id.foodByMealFragment, bundleOf("openView" to openView))
        }
    }
    val fragment = remember(view) { FragmentManager.findFragment<Fragment>(view) }
    val params = remember(fragment) { ComposeParams(fragment = fragment) }
    val user = ViewModelProvider(fragment.requireActivity())[HomeViewModel::class.java].userLiveData.observeAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.meal_plan), style = MaterialTheme.typography.titleMedium)
        SettingRow(R.string.screens_meal_plan_suggestion_types) { fragment.findNavController().navigate(R.id.recomendationsTypesFragment) }
        SettingRow(R.string.screens_meal_plan_number_of_meals) { fragment.findNavController().navigate(R.id.numberOfMealsFragment) }
        SettingRow(R.string.screens_meal_plan_foods) { fragment.findNavController().navigate(R.id.foodByMealFragment) }
        SettingRow(R.string.screens_meal_plan_variety) { ProfileSettingsAction(params, user as MutableState<Any?>, 10).invoke() }
    }
}

@Composable
private fun SettingRow(label: Int, open: () -> Unit) {
    Text(stringResource(label), modifier = Modifier.fillMaxWidth().clickable(onClick = open).padding(vertical = 12.dp))
}
