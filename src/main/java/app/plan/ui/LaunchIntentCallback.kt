package app.plan.ui

import android.content.Intent

/**
 * This ignores its argument and always launches the intent given at construction. Every action
 * requires planData and its launcher (the plan screen's result launcher) to be non-null.
 */
class LaunchIntentCallback(
    val owner: PlanAdapter,
    val intent: Intent,
    val action: Int,
) : (Intent) -> Unit {
    override fun invoke(unused: Intent) {
        when (action) {
            0 -> {
                owner.planData!!.launcher!!.launch(intent, null)
            }

            1 -> {
                owner.planData!!.launcher!!.launch(intent, null)
            }

            2 -> {
                owner.planData!!.launcher!!.launch(intent, null)
            }

            else -> {
                owner.planData!!.launcher!!.launch(intent, null)
            }
        }
    }
}
