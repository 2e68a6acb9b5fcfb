/*
 * Replaces the calories dashboard entry in the fragment's banner adapter list with the given item
 * and redraws only that row; it returns early when bannerListener is null.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain

class PlanDashboardCaloriesUpdater(
	private val fragment: PlanFragment2,
	private val adapter: PlanAdapterMain,
) {

	suspend fun run() {
		val planAdapter = fragment.bannerListener ?: return
		// Throws ClassCastException when the adapter is any other PlanAdapterMain type.
		val dashboard = adapter as PlanAdapterDashboardCalories
		val items = planAdapter.planItemList.items
		// Replaces the calories dashboard entry in place, if the list has one
		val i = items.indexOfFirst { it is PlanAdapterDashboardCalories }
		if (i != -1) {
			items[i] = dashboard
			planAdapter.notifyItemChanged(i)
		}
	}
}
