package app.plan.ui

import android.content.Intent

/**
 * This ignores its argument and always launches the intent given at construction. Every action
 * requires planData and its payWallLauncher to be non-null.
 */
class LaunchIntentCallback(
    val owner: PlanAdapter,
    val intent: Intent,
    val action: Int,
) : (Intent) -> Unit {
    override fun invoke(unused: Intent) {
        when (action) {
            0 -> {
                owner.planData!!.payWallLauncher!!.launch(intent, null)
            }

            1 -> {
                owner.planData!!.payWallLauncher!!.launch(intent, null)
            }

            2 -> {
                owner.planData!!.payWallLauncher!!.launch(intent, null)
            }

            else -> {
                owner.planData!!.payWallLauncher!!.launch(intent, null)
            }
        }
    }
}
