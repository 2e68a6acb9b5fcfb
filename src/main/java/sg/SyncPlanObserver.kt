package sg

import android.view.View
import androidx.lifecycle.Observer
import app.ui.actions2.setViewVisible
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment

/**
 * Kind 0: the shared plan arrived (or failed to, as null): the loading part gives way to the
 * content, and the switches are bound once for the user's member entry.
 */
class SyncPlanObserver(private val fragment: SyncPlanFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val binding = fragment.binding ?: return
                binding.loadingBinding.root.setViewVisible(false)
                binding.contentBinding.content.visibility = View.VISIBLE
                if (!fragment.switchesBound) fragment.bindSwitches()
            }
            else -> throw IllegalArgumentException("SyncPlanObserver kind $kind")
        }
    }
}
