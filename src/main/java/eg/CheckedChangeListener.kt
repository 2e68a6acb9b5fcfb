package eg

import android.util.Log
import android.widget.CompoundButton
import app.plan.ui.PlanAdapter

/**
 * The switches of the plan's family-sync banner (the member's and the master's): a change the
 * user makes asks the family plan to sync the shared days; switching on forces the sync, so the
 * shared meals come in at once even without local changes. A change the code makes without a
 * press (binding the row) does nothing.
 */
class CheckedChangeListener(
    private val owner: PlanAdapter,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        val planSyncViewModel = owner.composeParams.planSyncViewModel ?: return
        Log.d("PlanSyncBanner", "sync switch $kind -> $isChecked")
        planSyncViewModel.requestSync(isChecked)
    }
}
