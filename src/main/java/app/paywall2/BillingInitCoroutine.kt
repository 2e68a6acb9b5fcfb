/*
 * Runs a sync through SyncManager with the paywall activity's application context, as a suspend
 * call.
 */
package app.paywall2

import app.sync.SyncManager
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

class BillingInitCoroutine(
    private val activity: PayWallActivity,
) {
    suspend operator fun invoke() {
        SyncManager.sync(activity.applicationContext)
    }
}
