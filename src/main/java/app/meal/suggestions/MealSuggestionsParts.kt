package app.meal.suggestions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The meal suggestions sheet's collectors and compose contents (MealSuggestionsSheet). No file
// tells which flows the two collectors watch nor what the two contents show.

/** The sheet's collector of its suggestions view model: no flow is named, so it completes at once. */
@Suppress("UNUSED_PARAMETER")
suspend fun observeSuggestionsViewModel(sheet: MealSuggestionsSheet) {}

/** The sheet's collector of the menu view model: no flow is named, so it completes at once. */
@Suppress("UNUSED_PARAMETER")
suspend fun observeMenuViewModel(sheet: MealSuggestionsSheet) {}

/** The sheet's main content, the plainest view of what it holds: the selected meal's name. */
@Composable
fun MealSuggestionsScreen(sheet: MealSuggestionsSheet) {
    val meal by sheet.getMealSuggestionsViewModel().selectedMeal.collectAsState()
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = meal?.mealTypeModel?.name ?: "")
    }
}

/** The sheet's bottom content: nothing tells what it shows, so it is empty. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MealSuggestionsTopView(sheet: MealSuggestionsSheet) {
    Box(modifier = Modifier.fillMaxWidth())
}
