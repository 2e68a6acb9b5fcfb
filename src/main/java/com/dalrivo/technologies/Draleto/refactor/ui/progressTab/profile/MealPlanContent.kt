package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R

/**
 * The meal plan and foods settings' content, which SettingsMealPlanAndFoodsFragment shows; what it
 * offers is told by no file, so it is the screen's title. The open view it was given
 * (settingsRouteCoroutine's "openView") opens the plan configuration's screen for it: the
 * suggestion types, the number of meals, or the foods of a meal (FoodByMealFragment reads the
 * meal's open view); the argument is then cleared, as FoodByMealFragment clears its own.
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
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.meal_plan), style = MaterialTheme.typography.titleMedium)
    }
}
