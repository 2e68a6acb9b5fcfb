package com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.domain

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import java.util.Date
import shopping.ShoppingListRepository

/**
 * The shopping list of the days from startDate to endDate: the foods planned on those days
 * (ShoppingListRepository.fetchShoppingListFoods) grouped by ShoppingListBuilder.
 */
class GenerateShoppingListBetweenTwoDatesUseCase(
    private val repository: ShoppingListRepository,
    private val context: Context,
) {
    /** The list of [startDate]..[endDate]: its items by group, in the builder's order. */
    data class ShoppingListResponse(val startDate: Date, val endDate: Date, val groups: LinkedHashMap<String, List<ShoppingListItem>>) {
        val items: List<ShoppingListItem> get() = groups.values.flatten()
    }

    suspend operator fun invoke(startDate: Date, endDate: Date): Response<ShoppingListResponse> =
        when (val foods = repository.fetchShoppingListFoods(startDate, endDate)) {
            is Response.Success -> Response.Success(
                ShoppingListResponse(startDate, endDate, ShoppingListBuilder.fetchShoppingListFoods(foods.data, context))
            )
            is Response.Error -> foods
        }
}
