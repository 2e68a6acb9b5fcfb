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
import androidx.compose.runtime.currentComposer

// The meal suggestions sheet's collectors and compose contents (MealSuggestionsSheet). No file
// tells which flows the two collectors watch nor what the two contents show.

/** The sheet's collector of its suggestions view model: no flow is named, so it completes at once. */
@Suppress("UNUSED_PARAMETER")
suspend fun observeSuggestionsViewModel(sheet: MealSuggestionsSheet) {}

/** The sheet's collector of the menu view model: no flow is named, so it completes at once. */
@Suppress("UNUSED_PARAMETER")
suspend fun observeMenuViewModel(sheet: MealSuggestionsSheet) {}

/** The sheet's main content: ComposeLambdaLogger kind 1 (com.facebook.appevents.g_2.a of its view model). */
@Composable
fun MealSuggestionsScreen(sheet: MealSuggestionsSheet) {
    ComposeLambdaLogger(sheet, 1).invoke(currentComposer, 0)
}

/** The sheet's bottom content: ComposeLambdaLogger kind 0 (com.bumptech.glide.d_2.i of its view model). */
@Composable
fun MealSuggestionsTopView(sheet: MealSuggestionsSheet) {
    ComposeLambdaLogger(sheet, 0).invoke(currentComposer, 0)
}

/** The main content's view (com.facebook.appevents.g_2.a), the plainest view of what it holds: the selected meal's name. */
@Composable
fun MealSuggestionsContent(viewModel: RechangeViewModel) {
    val meal by viewModel.selectedMeal.collectAsState()
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = meal?.mealTypeModel?.name ?: "")
    }
}

/** The bottom content's view (com.bumptech.glide.d_2.i): nothing tells what it shows, so it is empty. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MealSuggestionsBottomContent(viewModel: RechangeViewModel) {
    Box(modifier = Modifier.fillMaxWidth())
}
