package app.badges

import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.util.Date
import java.util.UUID

/**
 * The recipe being improved step by step (FoodNameDialog: the name of a food to add by hand, then
 * RecipeFoodQuantityDialog: its amount), shared by the steps through the host activity. The
 * opener hands the recipe over with [improve]; until then the state holds an empty draft recipe.
 */
class BadgeStateStore : ViewModel() {

    /** The recipe, the food name typed and the amount given for it. */
    data class State(
        val recipe: Recipe = draftRecipe(),
        val foodName: String = "",
        val quantity: Double? = null,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    /** Starts improving [recipe]: the steps read it from [state]. */
    fun improve(recipe: Recipe) {
        _state.value = State(recipe = recipe)
    }

    fun setFoodName(name: String) = _state.update { it.copy(foodName = name) }

    fun setQuantity(quantity: Double?) = _state.update { it.copy(quantity = quantity) }

    companion object {
        /** A user's recipe with no ingredients yet, making one serving. */
        fun draftRecipe(): Recipe = Recipe(
            uid = 0, uniqueID = UUID.randomUUID().toString(), mealUID = "", name = "",
            registrationDate = Date(), isEaten = false, order = 0, category = "", country = "",
            firestoreId = null, isCreatedByUser = true, isFavorite = false,
            objectId = UUID.randomUUID().toString(), selectedNumberOfServingsRaw = "1", totalServingSize = 0.0,
            servingsCustom = emptyList(), servings = emptyList(), nutritionLabel = NutritionLabel(),
            selectedNumberOfServingType = "number", brand = "", cookingState = null, selectedCokkingState = "",
            isVerified = null, isGeneratedByAI = false, pictureUrl = null, macroType = null, source = "",
            foods = ArrayList(), servingsPerRecipe = 1.0,
        )
    }
}
