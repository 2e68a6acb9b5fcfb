/*
 * Waits 2.4 seconds, then opens the notifications bottom sheet if the adapter's fragment still
 * exists, can update its UI and hasn't saved its state. A view model flag keeps the sheet from
 * opening again once set.
 */
package app.plan.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.ui.actions2.canUpdateUi
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import kotlinx.coroutines.delay

suspend fun PlanAdapter.showNotificationsSheet(fragmentManager: FragmentManager) {
    delay(2400L)
    val fragment =  composeParams.fragment ?: return
    val canUpdateUi =  fragment.canUpdateUi(fragment)
    // Showing a dialog fragment after the state is saved throws IllegalStateException, so that
    // case is skipped.
    if (canUpdateUi && !fragment.isStateSaved) {
        try {
            if(!planViewModel.isNotificationSheetOpened){
                // The flag is set before show, so even a failed show won't be retried.
                planViewModel.isNotificationSheetOpened = true
                val fragBSNotifications = NotificationsFragment().apply {
                    arguments = Bundle()
                }
                fragBSNotifications.show(fragmentManager, "")
            }
        } catch (e: Exception) {
            Log.e("OPEN_NOTIFICATION_BOTTOMSHEET", "FAIL", e)
        }
    }
}
