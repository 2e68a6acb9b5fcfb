/*
 * Defines action objects that implement a no-argument function type, so each can be handed
 * straight to a dialog or click handler and run later. Plain inputs such as isCancelled or a UI
 * state copy are fixed when an action is built, while MutableState and state-flow inputs are read
 * when it is invoked. Depending on the case, an action starts an exercise sync or closes the host
 * activity with a result code, toggles or scrolls to recipe sections, logs a chart view before
 * dismissing, or switches a progress widget on or off and then reorders and saves the widget list.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.activity.ComponentActivity as ActivityHolder
import app.common.logInt
import app.ui.extensions.showPaywall
import app.progress.ProgressTrackerViewModel
import app.chart.ChartKeyMapper
import app.recipe.RecipeViewModel
import app.recipe.showRecipeViewWarningEffect
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenChartUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

/**
 * The two toggles are read at invoke time, and the cancel flag decides between starting a sync and
 * closing the activity; with both toggles off, neither branch does anything.
 */
class SyncExercisesAction(
    private val isSyncExercisesEnabled: MutableState<Boolean>,
    private val isSyncNeatEnabled: MutableState<Boolean>,
    private val composeParams: ComposeParams,
    private val isCancelled: Boolean
) : () -> Unit {
    operator override fun invoke() {
        if (!isCancelled) {
            // si ambos estan activos
            if (isSyncExercisesEnabled.value && isSyncNeatEnabled.value) {
                // The loading flag is raised before each sync request, and the mode string passed
                // along is chosen by which toggles are on.
                composeParams.exerciseViewModel!!.setLoading(isLoading = true)

                // sincronizamos los ejercicios y el neat
                composeParams.exerciseViewModel!!.syncExercise("exercisesAndNeat", Date())
            } else if (isSyncExercisesEnabled.value) { // si solo la sincronización de ejercicios esta activa
                composeParams.exerciseViewModel!!.setLoading(isLoading = true)
                composeParams.exerciseViewModel!!.syncExercise("exercises", Date())
            } else if (isSyncNeatEnabled.value) { // caso de que solo el neat este activo
                composeParams.exerciseViewModel!!.setLoading(isLoading = true)
                composeParams.exerciseViewModel!!.syncExercise("neat", Date())
            }
        } else {
            // si se cancela la peticion y ambos estan activos
            if (isSyncExercisesEnabled.value && isSyncNeatEnabled.value) {
                // On cancel, each toggle combination sets its own result code before finishing:
                // both on gives 53, exercises only 50, NEAT only 52. fragment!! throws if no
                // fragment is set, while a fragment with no activity skips both calls.
                composeParams.fragment!!.activity?.setResult(53)
                composeParams.fragment!!.activity?.finish()
            } else if (isSyncExercisesEnabled.value) { // si solo la sincronización de ejercicios esta activa
                composeParams.fragment!!.activity?.setResult(50)
                composeParams.fragment!!.activity?.finish()
            } else if (isSyncNeatEnabled.value) { // caso de que solo el neat este activo
                composeParams.fragment!!.activity?.setResult(52)
                composeParams.fragment!!.activity?.finish()
            }
        }
    }
}

class Recipe(
    private val uiState: RecipeUiState,
    private val recipeDetailViewModel: RecipeViewModel,
    private val listState: () -> Unit,
    private val isDraleto: Boolean
) : () -> Unit {
    operator override fun invoke() {
        if (isDraleto) {
            // With no cooking steps the tap is ignored, even for Draleto users.
            if (!uiState.cookingSteps.isEmpty()) {
                // cambiamos el estado de los pasos de preparacion de la receta
                recipeDetailViewModel.updateUiState(uiState.copy(isRecipeCookingStepsVisible = !uiState.isRecipeCookingStepsVisible))
                // al mostrar los pasos se invoca la accion recibida
                if (!uiState.isRecipeCookingStepsVisible) {
                    // uiState still holds the values from before the toggle, so listState runs
                    // only when the steps go from hidden to shown.
                    listState.invoke()
                }
            }
        } else {
            // si el usuario no tiene acceso, se navega al paywall
            uiState.navigateToPaywall()
        }
    }
}

class RecipeVisible(
    private val uiState: MutableState<RecipeUiState>,
    private val density: Density,
    private val recipeDetailViewModel: RecipeViewModel,
    private val isDraleto: Boolean
) : () -> Unit {
    operator override fun invoke() {
        val orderedListId = ArrayList<String>()
        // permite mantener la posicion deseada
        orderedListId.add("header")
        orderedListId.add("basicData")
        orderedListId.add("macrosData")
        orderedListId.add("ingredientsHeader")
        orderedListId.add("addIngredient")
        // se agrega el boton de insights de la receta si corresponde
        if (uiState.value.showInsightButton) {
            orderedListId.add("insights")
        }
        // One key per food item; only the count matters, so every entry is the same string.
        orderedListId.addAll(uiState.value.foodList.map { "food" })
        if (uiState.value.isGeassRecipe) {
            orderedListId.add("draletoAdjust")
        }
        if (isDraleto) {
            orderedListId.add("cookingSteps")
        }

        // Example: the five fixed rows, insights shown, three foods, no draletoAdjust and
        // isDraleto true give a size of 10, so newIndex is 11.
        val newIndex = orderedListId.size.coerceAtLeast(minimumValue = 0).plus(other = 1)
        logInt(value = newIndex, prefix = "index -> ", tag = "NewIndex")
        // The -50 dp offset is converted with the screen density, giving for example -100 px at
        // density 2.
        val scrollOffset = with(density) { (-50).dp.roundToPx() }
        // The effect runs on the main dispatcher in a fresh scope that is not tied to any
        // lifecycle, and it receives the state value read at invoke time.
        CoroutineScope(Dispatchers.Main).launch {
            // se resalta la receta en la posicion calculada
            recipeDetailViewModel.showRecipeViewWarningEffect(newIndex, scrollOffset, uiState.value)
        }
    }
}

class Progress(
    private val galleryEntries: MutableState<FullScreenChartUiState?>?,
    private val onDismiss: () -> Unit,
    private val viewModel: ProgressTrackerViewModel,
    private val isPortrait: Boolean
) : () -> Unit {
    /**
     * Logging happens only when a chart widget is selected; dismissal always follows, even if
     * nothing was logged.
     */
    operator override fun invoke() {
        val selectedWidgetId = galleryEntries?.value?.selectedWidgetId
        if (selectedWidgetId != null) {
            // obtenemos el firebase analytics
            val firebaseAnalyticsServices = viewModel.healthManager
            // healthManager!! throws if the view model has none; orientation is sent as linear in
            // portrait and bar otherwise, and the chart key is mapped from the selected widget ID.
            firebaseAnalyticsServices!!.progressChartViewHistory(
                orientation = if (isPortrait) "linear" else "bar",
                chart = ChartKeyMapper.getChartKey(selectedWidgetId)
            )
        }
        onDismiss.invoke()
    }
}

class Cesta(
    private val data: ProgressTrackerWidgetUi,
    private val activity: ActivityHolder?,
    private val mainActivity: ProgressTrackerViewModel?,
    private val toggleActiveState: Boolean
) : () -> Unit {
    operator override fun invoke() {
        // obtenemos el estado
        if (data.isPremiumFeature && !toggleActiveState && !data.isActive) {
            activity?.showPaywall(analyticsTag = "PROGRESS_CARD")
            return
        }
        if (mainActivity == null) {
            return
        }
        val widgetId = data.widgetId
        val active = !data.isActive
        // obtenemos la lista por referencia
        val widgetsList = mainActivity.widgetsState
        // buscamos la posición del elemento y lo cambiamos
        val foundIndex = widgetsList.value.indexOfFirst {
            it.widgetId == widgetId
        }
        if (foundIndex != -1) {
            // update recomputes the list from the latest value and retries on concurrent writes.
            // The exhaustive when keeps each widget's subtype, so any new ProgressTrackerWidgetUi
            // subtype needs a branch here or compilation fails.
            widgetsList.update { widgets ->
                widgets.map { widget ->
                    if (widget.widgetId == widgetId)
                        when (widget) {
                            is ProgressTrackerWidgetUi.Weights -> widget.copy(isActive = active)
                            is ProgressTrackerWidgetUi.ZalreTec -> widget.copy(isActive = active)
                            is ProgressTrackerWidgetUi.Photo -> widget.copy(isActive = active)
                            is ProgressTrackerWidgetUi.Unkown -> widget.copy(isActive = active)
                            is ProgressTrackerWidgetUi.Steps -> widget.copy(isActive = active)
                            is ProgressTrackerWidgetUi.Macros -> widget.copy(isActive = active)
                            is ProgressTrackerWidgetUi.Sleep -> widget.copy(isActive = active)
                        }
                    else widget
                }
            }

            // buscamos la posición del elemento y la del widget "addMore"
            val fromIndex = widgetsList.value.indexOfFirst {
                it.widgetId == widgetId
            }
            val toIndex = widgetsList.value.indexOfFirst {
                it.widgetId == "addMore"
            }
            if (fromIndex != -1 && toIndex != -1) {

                // movemos el elemento a esa posición
                mainActivity.moveWidget(fromIndex, toIndex)

                // The new order is saved on the IO dispatcher within the view model's scope, only
                // after moveWidget has changed it and only when both entries were found.
                mainActivity.viewModelScope.launch(context = Dispatchers.IO) {
                    mainActivity.saveWidgetsOrder()
                }
            }
        }
    }
}
