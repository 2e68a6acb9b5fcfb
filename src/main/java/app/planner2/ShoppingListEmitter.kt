/*
 * Fetches the shopping list foods through the view model's use case repository and emits them on
 * success; on error it only prints a message and emits nothing.
 */
package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

suspend fun emitShoppingList(viewModel: PlannerViewModel, emitter: LiveDataScope<Any>) {
    when (val response = viewModel.shoppingListUseCase.repository.fetchShoppingListFoods()) {
        is Response.Success -> {
            emitter.emit(response.data)
        }
        is Response.Error -> {
            println("ocurrio un error al aobtener los alimentos del shopping list")
        }
    }
}
