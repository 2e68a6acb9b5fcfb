/*
 * Emits the food list to foodListState, then writes it into foodUiState's foodList with a
 * compare-and-set loop.
 */
package app.food.viewmodel

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

import java.util.ArrayList

suspend fun FoodViewModel.`FoodListUpdateCoroutine`(list: ArrayList<Food>) {
    this.`foodListState`.emit(list)
    val state = this.`foodUiState`
    while (true) {
       val old = state.value
       // Retries when another writer changed the state after it was read.
       if (state.compareAndSet(old, old.copy(foodList = list))) {
           break
       } else {
           continue
       }
    }
}
