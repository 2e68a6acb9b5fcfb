/*
 * Returns a composable lambda that collects the fragment's plan action UI state and draws the
 * recipe sheet from it in a scrolling column. Every tap calls a listener or action carried in that
 * state, so whoever builds the state decides what each tap does.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.recipe.MealPlanFragment

/**
 * The plan's recipe sheet ([kind] 12): the recipe's name, the meal it goes to (a tap opens the day's
 * meals), its calories and macros, the serving, the ingredients (a tap removes one), favourite,
 * delete and add.
 */
fun RecipeSheetContent(fragment: MealPlanFragment, kind: Int): @Composable () -> Unit = {
    val state by fragment.planAction().uiState.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(state.name)
        Text(state.mealTitle, Modifier.clickable(enabled = state.isMealSelectable) {
            // Picks the meal after the selected one and wraps round. With four meals and the third
            // selected, (2 + 1) % 4 = 3 gives the fourth. A selected meal not in the list (indexOf
            // -1) gives the first. coerceAtLeast(1) keeps an empty list from dividing by zero, and
            // getOrNull then hands null to the listener.
            val next = fragment.mealsOfDay.getOrNull(
                (fragment.mealsOfDay.indexOf(fragment.badgeStateStore().selectedMeal.value) + 1) % fragment.mealsOfDay.size.coerceAtLeast(1)
            )
            state.mealSelectionListener(next)
        })
        if (state.showCalories) Text("${state.calories} ${state.kcalToShow}")
        Row {
            if (state.showProteins) Text("P ${state.proteins}  ")
            if (state.showCarbs) Text("C ${state.carbs}  ")
            if (state.showFats) Text("F ${state.fats}")
        }
        // A null serving number or name prints as empty text.
        Text("${state.selectedNumberOfServing ?: ""} ${state.selectedServing ?: ""}")
        for (ingredient in state.ingredients) {
            Row(Modifier.fillMaxWidth()) {
                // weight(1f) gives the name whatever width the remove button leaves.
                Text("${ingredient.name} ${ingredient.quantity}", Modifier.weight(1f).clickable { state.ingredientClickListener(ingredient) })
                TextButton(onClick = { state.ingredientRemoveListener(ingredient) }) { Text("x") }
            }
        }
        Row {
            // The listener receives the current favourite flag, false when there is no recipe, not
            // the flipped one.
            TextButton(onClick = { state.favoriteListener(state.recipe?.isFavorite ?: false) }) { Text(if (state.recipe?.isFavorite == true) "♥" else "♡") }
            TextButton(onClick = { state.deleteAction() }) { Text(fragment.getString(android.R.string.cut)) }
            // isMealItemMode sends the tap to editAction, otherwise to addAction.
            Button(onClick = { if (state.isMealItemMode) state.editAction() else state.addAction() }) { Text(fragment.getString(android.R.string.ok)) }
        }
    }
}
