/*
 * Sends one shopping list item update, tied to the range from startDate to endDate, to the view
 * model's shopping repository and returns when that call finishes.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import java.util.Date

class PlanShoppingItemUpdater(
	private val planViewModel: PlanViewModel,
	private val startDate: Date,
	private val endDate: Date,
	private val item: ShoppingListItem,
) {

	suspend fun run() {
		planViewModel.shoppingRepository.updateItem(startDate, endDate, item)
	}
}
