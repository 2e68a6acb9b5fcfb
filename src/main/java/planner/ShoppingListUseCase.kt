package planner

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import shopping.ShoppingListRepository

/**
 * Loads the shopping list of the coming week from [repository] into [items]; a failed load keeps
 * the list shown before.
 */
class ShoppingListUseCase(val repository: ShoppingListRepository) {

    private val _items = MutableStateFlow<List<Food>>(emptyList())
    val items: StateFlow<List<Food>> = _items.asStateFlow()

    suspend operator fun invoke() {
        repository.fetchShoppingListFoods().dataOrNull()?.let { _items.value = it }
    }
}
