package app.actions2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.progress.CheckInViewModel
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// Members ActionLambda calls in the form its kinds call them, handing on to the members the classes hold.

/** FoodUiState.isLoading, called as a function */
internal fun FoodUiState.isLoading(): Boolean = isLoading

/** RecipeUiState.isLoading, called as a function */
internal fun RecipeUiState.isLoading(): Boolean = isLoading

/** RecipeUiState.isGeassRecipe, called as a function */
internal fun RecipeUiState.isGeassRecipe(): Boolean = isGeassRecipe

/** The user's preferences saved with the date they changed (the check-in view model's refreshMealPlan). */
internal fun CheckInViewModel.updatePreferences(preferences: Preferences, date: Date) = refreshMealPlan(preferences, date)

/** Where the check-in view model's liveData blocks run: its scope, on IO. */
internal val CheckInViewModel.coroutineContext: CoroutineContext
    get() = viewModelScope.coroutineContext + Dispatchers.IO

/** The progress tab's check-in view model (the activity's, as the tab's own). */
internal fun ProgressFragment.getProgressViewModel(): CheckInViewModel =
    ViewModelProvider(requireActivity())[CheckInViewModel::class.java]

/** The progress tab reads its data again (the activity's progress tracker, as the tab draws it). */
fun ProgressFragment.refreshProgress() = ViewModelProvider(requireActivity())[ProgressTrackerViewModel::class.java].refreshData()

/** The progress tracker marks a widget drag as running or ended. */
internal fun ProgressTrackerViewModel.setActive(active: Boolean) = setDragging(active)

/** The scan screen's barcode answers, as ActionLambda kind 26 posts them (scanned, barcode). */
internal class ScanBarcodeResults(private val viewModel: app.database.DatabaseViewModel) {
    inner class BarcodeResult {
        fun postValue(value: Pair<Boolean, String>) =
            viewModel.barcodeResult.postValue(
                com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass.ScanStepResult(value.second, value.first))
    }

    val barcodeResult = BarcodeResult()
}

/** The scan screen's view model (the activity's database view model, as the screen's own), for its barcode answers. */
internal fun com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoFragment.getScanFoodViewModel() =
    ScanBarcodeResults(ViewModelProvider(requireActivity())[app.database.DatabaseViewModel::class.java])
