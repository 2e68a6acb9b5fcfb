package shoppinglist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.planner2.PlanShoppingItemUpdater
import app.planner2.PlanViewModel
import kotlinx.coroutines.launch
import java.util.Date
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import plansync.PlanSyncViewModel

/**
 * What the shopping list's rows report to their screen: a product ticked or unticked ([invoke],
 * after the item's isPurchased changed) and a tap on the plan-sync banner ([watchPlanSync]).
 */
class ShoppingListEventHandler(
    val fragment: ShoppingListFragment,
    val planSyncViewModel: PlanSyncViewModel,
    val onPurchasedChanged: (ShoppingListItem) -> Unit
) {

    operator fun invoke(item: ShoppingListItem) {
        // The product's purchase is stored with the planned days of the list's range.
        val planViewModel = ViewModelProvider(fragment.requireActivity())[PlanViewModel::class.java]
        val startDate = fragment.startDate ?: Date()
        val endDate = fragment.endDate ?: startDate
        fragment.lifecycleScope.launch { PlanShoppingItemUpdater(planViewModel, startDate, endDate, item).run() }
        onPurchasedChanged(item)
    }

    /**
     * Syncs the shared plan with the family members now and, once the sync ended well, builds the
     * list again from the synced days.
     */
    fun watchPlanSync() {
        val owner = (fragment as Fragment).viewLifecycleOwner
        planSyncViewModel.successSync.observe(owner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    // One reload per tap: the observer leaves once the sync it waited for ended.
                    planSyncViewModel.successSync.removeObserver(this)
                    planSyncViewModel.successSync.value = false
                    fragment.loadItems(true)
                }
            }
        })
        planSyncViewModel.requestSync(true)
    }
}
