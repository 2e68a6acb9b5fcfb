package com.tiktok.appevents

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import actions.ActionListener
import app.plan.ui.MealItemViewHolder2
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

/**
 * App code the minifier put in TikTok's package: the two delayed steps of a long press on a meal
 * item of the plan list, posted by the row's touch listener and removed again when the finger is
 * lifted or the list scrolls first.
 * - kind 7 (the tap delay, 300 ms): the press is a long press now; the row's place on screen is
 *   kept and the plan's view model marks the long press, so the release is no tap.
 * - kind 6 (600 ms): the row's item menu opens at the row (target is the row's item).
 */
class d_2(
    private val holder: MealItemViewHolder2,
    private val adapter: PlanAdapter,
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val location = IntArray(2)
                holder.itemView.getLocationOnScreen(location)
                holder.screenLocation = location
                holder.isDragging = true
                adapter.composeParams.planViewModel?.isLongPressTriggered?.value = true
                Log.d("MEALITEMMOTION", "Long press detected")
            }
            else -> {
                val item = target as MealItemAdapter
                val location = IntArray(2)
                holder.itemView.getLocationOnScreen(location)
                (adapter.fragment as ActionListener?)?.showMealItemMenu(
                    holder.itemView as ConstraintLayout,
                    item.mealItem,
                    location
                )
                adapter.composeParams.planViewModel?.isLongPressTriggered?.value = false
            }
        }
    }
}
