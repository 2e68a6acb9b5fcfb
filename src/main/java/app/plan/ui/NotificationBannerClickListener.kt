/*
 * Handles a click on the notification-permission banner by hiding its card, storing a
 * persistent-decline status in preferences and telling the plan view model the permission was
 * declined. Both action branches run the same three steps in the same order.
 */
package app.plan.ui

import android.view.View
import app.data.preferences.AppPreferences
import app.ui.actions2.ViewUtils

class NotificationBannerClickListener(
    val parent: DiscountBannerViewHolder,
    val sharedPreferences: AppPreferences,
    val owner: PlanAdapter,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                ViewUtils.setVisible(parent.binding.cvNotificationPermissionBanner2, false)
                sharedPreferences.setPostNotificationStatus("PERSISTENT_DECLINE")
                owner.planViewModel.onNotificationPermissionDeclined()
            }

            else -> {
                ViewUtils.setVisible(parent.binding.cvNotificationPermissionBanner2, false)
                sharedPreferences.setPostNotificationStatus("PERSISTENT_DECLINE")
                owner.planViewModel.onNotificationPermissionDeclined()
            }
        }
    }
}
