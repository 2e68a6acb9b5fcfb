package app.runnables

import app.plan.ui.PlanAdapter

/**
 * Runs once a meal item's move to another meal has been animated: the row at its new position is
 * bound again, so it shows the meal it now belongs to. kind is the runnable's kind (8).
 */
class MealItemMovedRunnable(
    val adapter: PlanAdapter,
    val position: Int,
    val kind: Int
) : Runnable {

    override fun run() {
        if (position in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(position)
        }
    }
}
