/*
 * Toggles the checked state of every food item under one header and refreshes those rows. The next
 * click does the opposite, because the header's haveToSelectAll flag is read first and then
 * flipped. Mode 0 relabels selectAllHeaderText. Mode 1 relabels selectAllText, and it first
 * refuses to uncheck header 2 for a restricted Keto user. Both modes then report the list through
 * the adapter's callback as a FoodsListener.
 */
package app.planner.ui

import android.util.Log
import android.view.View
import app.listeners.FoodsListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.HeaderTitleAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.PlannerFoodRecyclerItem
import kotlin.jvm.internal.Ref

class SelectAllClickListener private constructor(
    private val mode: Int,
    private val headerTitleAdapter: HeaderTitleAdapter,
    private val holder: OwnerFragmentState,
    private val adapter: FoodListAdapter,
    private val currentList: ArrayList<PlannerFoodRecyclerItem>,
    private val updatedItemsLength: Ref.IntRef,
    private val position: Int
) : View.OnClickListener {

    /**
     * Passing the holder before the adapter selects mode 0.
     */
    constructor(
        headerTitleAdapter: HeaderTitleAdapter,
        holder: OwnerFragmentState,
        adapter: FoodListAdapter,
        currentList: ArrayList<PlannerFoodRecyclerItem>,
        updatedItemsLength: Ref.IntRef,
        position: Int
    ) : this(0, headerTitleAdapter, holder, adapter, currentList, updatedItemsLength, position)

    /**
     * Passing the adapter before the holder selects mode 1.
     */
    constructor(
        headerTitleAdapter: HeaderTitleAdapter,
        adapter: FoodListAdapter,
        holder: OwnerFragmentState,
        currentList: ArrayList<PlannerFoodRecyclerItem>,
        updatedItemsLength: Ref.IntRef,
        position: Int
    ) : this(1, headerTitleAdapter, holder, adapter, currentList, updatedItemsLength, position)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Read before the flip. When true, the items become checked and the label shows
                // employess_data3; otherwise the items are unchecked and the label reads
                // select_all.
                val select = headerTitleAdapter.haveToSelectAll
                holder.binding.selectAllHeaderText.text =
                    if (select) adapter.context.getString(R.string.employess_data3)
                    else adapter.context.getString(R.string.select_all)
                headerTitleAdapter.haveToSelectAll = !headerTitleAdapter.haveToSelectAll
                currentList.forEach { it.isChecked = select }
                // Only a log line. For example, element 10 and position 4 logs 5.
                Log.d("SelectAllFoods", (updatedItemsLength.element - position - 1).toString())
                Log.d("SelectAllFoods", adapter.items.size.toString())
                // Assumes the items sit directly after the header. A header at position 4 with 3
                // items refreshes rows 5 to 7.
                adapter.notifyItemRangeChanged(position + 1, currentList.size)
                (adapter.callback as FoodsListener).onFoodsChecked(currentList)
            }

            else -> {
                // Keto users in restricted mode cannot toggle header 2; the listener is notified instead.
                val wantSelectAll = headerTitleAdapter.haveToSelectAll
                val user = adapter.user
                val callback = adapter.callback
                // Blocks only a click that would uncheck the items, since wantSelectAll is false
                // in that case. preferences!! throws if the user has no preferences.
                if (!wantSelectAll
                    && user != null
                    && user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType == "Keto"
                    && adapter.restricted
                    && headerTitleAdapter.id == 2
                ) {
                    (callback as FoodsListener).onKetoRestricted()
                    // Returns before any state changes, so the flag, the label and the items stay
                    // as they were.
                    return
                }

                val select = headerTitleAdapter.haveToSelectAll
                holder.binding.selectAllText.text =
                    if (select) adapter.context.getString(R.string.employess_data3)
                    else adapter.context.getString(R.string.select_all)
                headerTitleAdapter.haveToSelectAll = !headerTitleAdapter.haveToSelectAll
                currentList.forEach { it.isChecked = select }
                Log.d("SelectAllFoods", (updatedItemsLength.element - position - 1).toString())
                Log.d("SelectAllFoods", adapter.items.size.toString())
                adapter.notifyItemRangeChanged(position + 1, currentList.size)
                (callback as FoodsListener).onFoodsChecked(currentList)
            }
        }
    }
}
