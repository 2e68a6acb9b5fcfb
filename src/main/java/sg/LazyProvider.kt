package sg

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment

/**
 * The lazy values of the sync-plan screen: kind 2 is the signed-in user (the main screen's user),
 * kind 3 whether the user already has a shared plan (null when the screen can't tell yet).
 */
class LazyProvider(private val fragment: SyncPlanFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> fragment.mUserViewModel
        3 -> fragment.mUserViewModel?.planSyncID?.let { it.isNotEmpty() }
        else -> throw IllegalArgumentException("LazyProvider kind $kind")
    }
}
