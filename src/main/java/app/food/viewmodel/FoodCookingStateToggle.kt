package app.food.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The food sheet's raw/boiled switch (LambdaDispatcher 12) on the view model's state.

/** The food the sheet shows ([FoodViewModel.selectedItemSource]). */
val FoodViewModel.selectedFood: MutableStateFlow<Any?>
    get() = selectedItemSource

/**
 * Shows [food] after an edit: with a user its servings are recalculated as [FoodViewModel.refreshFood]
 * does (which publishes it), without one it is published as it is.
 */
fun FoodViewModel.updateFood(food: Food, isNewFood: Boolean, user: User?) {
    if (user != null) {
        refreshFood(food, isNewFood, user)
    } else {
        selectedItemSource.value = food
    }
}

/** The cooking state changed: its localized label ("Raw"/"Boiled") is shown. */
fun FoodViewModel.onCookingStateChanged(context: Context, cookingState: String) {
    viewModelScope.launch(Dispatchers.IO) {
        setCookingMethodLabel(context, cookingState)
    }
}

/** The food the sheet shows, read as a [Food] (ActionDispatcher's favourite toggle). */
val FoodViewModel.food: ShownFood
    get() = ShownFood(selectedItemSource)

/** [value]: the shown food, null while none (or no food) is loaded. */
class ShownFood(private val source: kotlinx.coroutines.flow.StateFlow<Any?>) {
    val value: Food?
        get() = source.value as? Food
}
