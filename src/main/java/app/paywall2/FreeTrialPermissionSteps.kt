package app.paywall2

import androidx.fragment.app.DialogFragment
import app.helpers.PermissionsManager
import app.ui.actions2.ViewUtils

/*
 * What the free-trial notification step's permission result (DispatchingCallback kind 12) calls
 * besides the sheet's own members.
 */

/** Whether the app's notifications are on (PermissionsManager.areNotificationsEnabled). */
fun PermissionsManager.isEnabled(): Boolean = areNotificationsEnabled()

/**
 * The step after the notification permission outside the free-trial flow: the sheet closes, and
 * its own closing goes on (the family plan's paywall page or the paywall's dialog).
 */
fun ViewUtils.navigateNext(fragment: DialogFragment) {
    fragment.dismiss()
}
