package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.domain.GenerateShoppingListBetweenTwoDatesUseCase
import java.util.Date

/**
 * The shopping list of a date range for the screen [key] names (ShoppingListContinuation is its
 * compiled frame): the last list is kept and answered again for the same range unless [flag]
 * (a forced refresh) asks for a new one.
 */
class ShoppingListSource(private val generate: GenerateShoppingListBetweenTwoDatesUseCase) {
    private var last: GenerateShoppingListBetweenTwoDatesUseCase.ShoppingListResponse? = null

    suspend fun buildShoppingList(startDate: Date?, endDate: Date?, key: String?, flag: Boolean): List<ShoppingListItem> {
        if (startDate == null || endDate == null) return emptyList()
        val kept = last
        if (!flag && kept != null && kept.startDate == startDate && kept.endDate == endDate) return kept.items
        val response = generate(startDate, endDate)
        if (response !is Response.Success) {
            android.util.Log.w("ShoppingListSource", "shopping list of ${key ?: "unknown"} not built: $response")
            return kept?.takeIf { it.startDate == startDate && it.endDate == endDate }?.items.orEmpty()
        }
        last = response.data
        return response.data.items
    }
}
