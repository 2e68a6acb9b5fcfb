package sg

import android.widget.CompoundButton
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment

/**
 * The sync-plan screen's switches: kind 0 shares the plan, 1 the favourites, 2 the shopping list.
 * A change is stored on the user's member entry of the shared plan.
 */
class SyncToggleListener(private val fragment: SyncPlanFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val member = fragment.currentMember() ?: return
        when (kind) {
            0 -> member.syncPlan = isChecked
            1 -> member.syncFavorites = isChecked
            2 -> member.syncShoppingList = isChecked
            else -> throw IllegalArgumentException("SyncToggleListener kind $kind")
        }
        fragment.viewModel.updateMember(member)
    }
}
