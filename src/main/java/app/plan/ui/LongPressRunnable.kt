/*
 * Holds a deferred long-press action for a meal header row. When it runs, it casts the adapter's
 * fragment to ActionListener and, if the fragment is non-null, asks it to open a meal menu
 * anchored on the holder. It then sets drag active on the plan view model. The constructor chosen
 * fixes which menu call and anchor are used.
 */
package app.plan.ui

import android.util.Log
import actions.ActionListener
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal

class LongPressRunnable private constructor(
    private val kind: Int,
    private val owner: PlanAdapter,
    private val holder: MealItemViewHolder3,
    private val item: HeaderMeal
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val adapter = owner
                val holder = holder
                val item = item

                Log.d("HEADERMEAL", "Long press MUY LARGO detectado -> Mostrando popup UNIQUE ID ")
                holder.popupWindow = (adapter.fragment as ActionListener?)?.showMealMenu(holder.binding.popupAnchor, item.meal)
                adapter.composeParams.planViewModel?.setDragActive(true)
            }
            else -> {
                val adapter = owner
                val holder = holder
                val item = item
                Log.d("HEADERMEAL", "Long press MUY LARGO detectado -> Mostrando popup UNIQUE ID ")
                (adapter.fragment as ActionListener?)?.onMealMenuClick(holder.binding.menuAnchor, item.meal)
                adapter.composeParams.planViewModel?.setDragActive(true)
            }
        }
    }

    /**
     * Passing the holder first selects kind 0: showMealMenu at popupAnchor, with the returned
     * popup stored on the holder.
     */
    constructor (holder: MealItemViewHolder3, owner: PlanAdapter, item: HeaderMeal) : this(
        0,
        owner,
        holder,
        item
    )

    /**
     * Passing the owner first selects kind 1: onMealMenuClick at menuAnchor, and nothing is stored
     * on the holder.
     */
    constructor (owner: PlanAdapter, holder: MealItemViewHolder3, item: HeaderMeal) : this(
        1,
        owner,
        holder,
        item
    )
}
