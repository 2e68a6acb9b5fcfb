package app.notifications

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentManager
import app.helpers.PermissionsManager
import app.plan.ui.DiscountBannerViewHolder
import app.plan.ui.PlanAdapter

/**
 * A tap on the plan list's notification banner, shown after the user declined notifications: the
 * system can't be asked again from the app, so the app's notification settings open, where the user
 * turns them on (on Android 13 and later that also grants the permission). action is the banner's
 * action (4).
 */
class NotificationPermissionClickListener(
    val permissionsManager: PermissionsManager,
    val adapter: PlanAdapter,
    val holder: DiscountBannerViewHolder,
    val fragmentManager: FragmentManager,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = adapter.context
        if (permissionsManager.hasNotificationPermission() && PermissionsManager.areNotificationsEnabled(context)) return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
