package app.plan.ui

import androidx.lifecycle.viewModelScope

import api.RecipeTextLoader
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Loads the recipe's text on the IO dispatcher, then hands it to the holder on the main thread
suspend fun recipeEatenCoroutine(
    fragment: PlanAdapter, item: MealItemAdapter, position: Int, holder: MealItemViewHolder2
) {
    val m=fragment.planViewModel
    val inboxes = m.viewModelScope
    // The load runs in viewModelScope on the IO dispatcher, so it is bound to the view model's
    // lifetime, and await suspends until the text is ready.
    val url = inboxes.async(Dispatchers.IO, block = RecipeTextLoader((m),(item.mealItem!! as Recipe), null)).await()

    val instance = Dispatchers.Main
    // The result reaches the holder on the main thread, where view updates are allowed.
    withContext(instance,
        FastingViewModel(fragment, url, position, holder, null))

}
