/*
 * Saves a food and its source remotely; invoke lacks the operator modifier, so it must be called
 * by name.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

class SaveFoodCoroutine(val viewModel: DatabaseViewModel, val food: Food, val source: String) {
    suspend fun invoke(){
        viewModel.foodRepository.remote.saveFood(food,source)
    }
}
