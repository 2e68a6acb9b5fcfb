package app.planner

import android.view.View
import app.data.preferences.AppPreferences
import app.plan.ui.PlanAdapter
import app.ui.extensions.openDailyRecordEditor

/**
 * A tap on the quick record banner of the plan list: the quick record editor of the plan's day
 * opens (see openDailyRecordEditor). action is the banner's action (1).
 */
class QuickRecordClickListener(
    val preferences: AppPreferences,
    val adapter: PlanAdapter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = adapter.composeParams.fragment ?: adapter.fragment ?: return
        fragment.openDailyRecordEditor(preferences, adapter.mPlanViewModel)
    }
}
