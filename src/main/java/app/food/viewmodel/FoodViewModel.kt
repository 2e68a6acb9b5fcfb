package app.food.viewmodel

import android.content.Context

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState

import java.util.ArrayList

import units.UnitConverter
import app.serving.ServingUtils
import androidx.compose.ui.unit.Dp as ProgressCount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each public action launches on Dispatchers.IO in viewModelScope. The work is cancelled when the
 * view model is cleared, and separate calls may finish in any order.
 */
class `FoodViewModel` : BaseViewModel() {
    /** The user's custom servings of the food shown, as the serving picker lists them. */
    val customServings = MutableStateFlow(mutableStateListOf<CustomServing>())
    /** A custom serving to select by name once the servings are loaded; used once, then cleared. */
    var pendingServingName: String? = null
    var `hasPendingChanges`: Boolean = false
    var `isEditMode`: Boolean = false
    var `isRefreshing`: Boolean = false
    val `selectedItemSource` = MutableStateFlow<Any?>(null)
    /**
     * Same instance as selectedItemSource. A write through either name reaches every collector.
     */
    val `selectedItem` = selectedItemSource
    val `searchQuery` = MutableStateFlow<Any?>(null)
    val `loadingState` = MutableStateFlow<Any?>(null)
    val `errorState` = MutableStateFlow<Any?>(null)
    val `foodsState` = MutableStateFlow<Any?>(null)
    val `saveState` = MutableStateFlow<Boolean?>(null)
    /** The food's category as last set (setFoodFavorite); saveState holds the chip flag instead. */
    val foodCategoryState = MutableStateFlow<String?>(null)
    val `messageState` = MutableStateFlow<Any?>(null)
    val `refreshEvents` = MutableStateFlow<String?>(null)
    val `refreshEventsPublic` = refreshEvents

    init {
        MutableStateFlow(true)
    }

    val `dailyFoods` = MutableStateFlow<Any?>(null)
    val `mealFoods` = MutableStateFlow<Any?>(null)
    val `favoriteFoods` = MutableStateFlow<Any?>(null)
    val `foodListState` = MutableStateFlow(ArrayList<Food>())
    val `isSaving` = MutableStateFlow(false)
    val `isDeleting` = MutableStateFlow(false)
    val `pendingFood` = MutableStateFlow<Any?>(null)

    init {
        MutableStateFlow(0)
    }

    /** The serving last picked on the food sheet (selectFood), as its text. */
    val servingsState = MutableStateFlow<String?>(null)
    val `selectedIndex` = MutableStateFlow(0)
    val `selectedIndexPublic` = selectedIndex
    val `servingSize` = MutableStateFlow(ProgressCount(0f))
    val `servingSizePublic` = servingSize
    val `servingMultiplier` = MutableStateFlow(ProgressCount(0f))
    val `servingMultiplierPublic` = servingMultiplier
    val `foodUiState` = MutableStateFlow(FoodUiState())
    val `foodUiStatePublic` = foodUiState
    val `isVisible` = MutableStateFlow(true)
    val `quantityState` = MutableStateFlow(ProgressCount(0f))
    val `quantityStatePublic` = quantityState

    /**
     * Starts a new food session (the text-to-food screens call it when they open): no pending
     * serving, no unsaved changes, not editing, and no item selected.
     */
    fun startSession() {
        pendingServingName = null
        hasPendingChanges = false
        isEditMode = false
        isRefreshing = false
        selectedItemSource.value = null
    }

    fun `refreshFood`(food: Food, isNewFood: Boolean, user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            recalculateServing(isNewFood, food, user, true, true)
        }
    }

    fun `recalculateServings`(
        `calories`: Double,
        `carbs`: Double,
        `tag`: String,
        `user`: User
    ) {
        // recalculateServingsTask takes its arguments in a different order from this method: user,
        // carbs, calories, tag.
        viewModelScope.launch(Dispatchers.IO) {
            recalculateServingsTask(user, carbs, calories, tag)
        }
    }

    /**
     * Stores [score] and mirrors it into the UI state.
     */
    fun `setFoodFlag`(`score`: Boolean?) {
        // Null is stored too, so both flows can hold no selection.
        saveState.value = score
        foodUiState.update {
            it.copy(isChipSelected = score)
        }
    }

    fun `toggleEditMode`(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set before the emit so collectors that read isEditMode get the new value.
            isEditMode = enabled
            // Re-emit a copy of the current list so observers pick up the new edit mode. The foods
            // are copied too: a list of the same foods equals the current one, and the state flow
            // would drop it.
            val currentList = foodListState.value
            // An empty list is not re-emitted, so observers of an empty list get no signal here.
            if (currentList.isNotEmpty()) {
                foodListState.emit(ArrayList(currentList.map { it.copyFood() }))
            }
        }
    }

    fun `reloadSavedFoods`() {
        viewModelScope.launch(Dispatchers.IO) {
            loadSavedFoods()
        }
    }

    /**
     * Replaces the UI state with [foodUiStateCopy].
     */
    fun `updateUiState`(foodUiStateCopy: FoodUiState) {
        // Discards everything the state holds, including changes other update calls made
        // concurrently.
        foodUiState.update {
            foodUiStateCopy
        }
    }

    fun `selectFood`(foodTag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setSelectedFood(foodTag)
        }
    }

    fun `showFoodInfo`(
        context: Context,
        mainValue: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setCookingMethodLabel(context, mainValue)
        }
    }

    fun `searchFoods`(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            clearFoodName(query)
        }
    }

    fun `deleteFood`(tag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            removeFood(tag)
        }
    }

    fun `addFood`(tag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addFoodToDiary(tag)
        }
    }

    fun `updateFoodName`(newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setFoodName(newName)
        }
    }

    fun `setFoodFavorite`(
        `foodName`: String,
        `isFavorite`: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setFoodCategory(foodName, isFavorite)
        }
    }

    /**
     * Scales the food's selected number of servings by the serving's size, publishes [tag]
     * in the UI state and refreshes the food afterward.
     */
    fun `updateServing`(
        food: Food,
        tag: String,
        serving: Serving?,
        isNewFood: Boolean,
        userData: User
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // For example, 2 selected servings with a parsed size of 50 give 100, which is passed
            // to formatDecimals with 3.
            if (serving != null) {
                val parsed = ServingUtils.parseServing(serving)
                val sizeValue = parsed.second

                // A null size falls back to the serving's own size only for a default serving
                // larger than 1. In every other case the raw value stays unchanged.
                if (sizeValue != null) {
                    val multiplierRaw = food.`selectedNumberOfServing` * sizeValue
                    // A NaN product, such as one from a NaN serving count, leaves the previous raw
                    // value in place.
                    if (!multiplierRaw.isNaN()) {
                        food.`selectedNumberOfServingsRaw` = UnitConverter.formatDecimals(multiplierRaw, 3)
                    }
                } else if (serving.validateIfItIsServingsDefault() && serving.`size` > 1.0) {
                    val multiplierRaw = food.`selectedNumberOfServing` * serving.`size`
                    if (!multiplierRaw.isNaN()) {
                        food.`selectedNumberOfServingsRaw` = UnitConverter.formatDecimals(multiplierRaw, 3)
                    }
                }
            }

            // This is a StateFlow, so emitting the same tag twice in a row reaches collectors only
            // once.
            refreshEvents.emit(tag)

            // Without a serving, displayedNutritionalInfo keeps its previous value.
            if (serving != null) {
                foodUiState.update {
                    it.copy(
                        currentlyDisplayedFood = tag,
                        displayedNutritionalInfo = food.selectedNumberOfServingsRaw
                    )
                }
            } else {
                foodUiState.update {
                    it.copy(
                        currentlyDisplayedFood = tag
                    )
                }
            }
            // refreshFood launches its own coroutine. This one does not wait for the reload, which
            // receives the food after the changes above.
            refreshFood(food, isNewFood, userData)
        }
    }

    // ---- The food detail sheet's layout (app.databasetab.FoodDetailSheetKt) ------------------
    // Heights and positions the sheet measures and reads back: stored as the sheet reports them,
    // zero until it does (readings; nothing else writes them).

    /** The footer's measured height (the quantity section), as list padding. */
    val footerHeight = MutableStateFlow(ProgressCount(0f))

    /** The footer's measured height in pixels, part of the keyboard lift. */
    val footerHeightInPx = MutableStateFlow(0)

    /** Extra peek height added to the content's end position; nothing sets it (0). */
    val peekHeightOffset = MutableStateFlow(ProgressCount(0f))

    /** The root y position of the marker below the sheet's content; 0 until laid out. */
    val positionToStart = MutableStateFlow(ProgressCount(0f))

    /** The root y position of the marker below the calorie breakdown. */
    val breakdownPosition = MutableStateFlow(ProgressCount(0f))

    fun updateFooterHeight(height: ProgressCount, heightPx: Int) {
        footerHeight.value = height
        footerHeightInPx.value = heightPx
    }

    fun updatePositionToStart(position: ProgressCount) {
        positionToStart.value = position
    }

    fun updateBreakdownPosition(position: ProgressCount) {
        breakdownPosition.value = position
    }

    /** The requested scroll was done: the position is cleared, so the same one can be asked again. */
    fun clearScrollToPosition() {
        foodUiState.update { it.copy(scrollToPosition = null) }
    }

    /** The number of servings typed in the quantity field: the shown food takes it and is recalculated. */
    fun onNumberOfServingsChanged(text: String, uiState: FoodUiState, user: User?) {
        val shown = food.value ?: return
        shown.selectedNumberOfServingsRaw = text
        viewModelScope.launch(Dispatchers.IO) {
            recalculateServing(false, shown, user, false, false)
        }
    }

    /** The cooking state column was tapped: Raw and Boiled toggle (LambdaDispatcher 12). */
    fun onCookingStateClick(context: Context, uiState: FoodUiState, user: User?) {
        app.ui.compose2.LambdaDispatcher(context, uiState, this, user, 12).invoke()
    }

    /** A macro of the nutrition row was tapped: the calorie breakdown opens on its entry (reading). */
    fun onMacroClick(uiState: FoodUiState, user: User?, index: Int) {
        foodUiState.update { it.copy(isFoodCalorieBreakdownVisible = true, calorieBreakdownIndex = index) }
    }

    /** Shows or hides the calorie breakdown at the user's request. */
    fun toggleFoodCalorieBreakdownByUserInput(visible: Boolean) {
        foodUiState.update { it.copy(isFoodCalorieBreakdownVisible = visible, isFoodCalorieBreakdownByUserInput = true) }
    }
}
