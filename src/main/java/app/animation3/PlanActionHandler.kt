/*
 * Runs one of several click actions of a Compose plan screen, chosen by the index fixed at
 * construction. As a Function0, it can be passed wherever a no-argument click callback is
 * expected. Every branch reads its fragment, preferences, view models and analytics manager from
 * the shared composeParams. Branches 0 to 2 use !! and throw if something they need is null, while
 * branch 3 onward uses ?. and skips a missing piece.
 */
package app.animation3

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.referral.ReferralBottomSheet
import app.ui.actions2.ViewUtils
import app.water.WaterReminderFragment
import com.google.firebase.analytics.FirebaseAnalytics
import firebaseanalytics.b
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zl.k

/**
 * Maneja las acciones onClick de la vista Compose.
 */
class PlanActionHandler(
    private val composeParams: ComposeParams,
    private val actionIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Any index other than 0 to 4, including a negative one, falls through to the else branch.
        when (actionIndex) {

            0 -> {
                // The plan dialog is optional, but the vibration, the reminder update and the
                // water reminder sheet below run either way, so the dialog and the sheet can both
                // show at once.
                if (composeParams.sharedPreferencesDraleto!!.shouldShowPlanDialog()) {
                    ViewUtils.showPlanDialog(
                        fragment = composeParams.fragment!!,
                        sharedPreferencesDraleto = composeParams.sharedPreferencesDraleto!!,
                        planViewModel = composeParams.planViewModel!!
                    )
                }

                ViewUtils.vibrate(
                    fragment = composeParams.fragment!!,
                    vibrations = composeParams.sharedPreferencesDraleto!!.isPhoneVibrationEnabled()
                )
                val planViewModel = composeParams.planViewModel!!
                // The update runs on the IO dispatcher in the view model's scope, so the sheet is
                // shown without waiting for it.
                planViewModel.viewModelScope.launch(Dispatchers.IO) {
                    planViewModel.updateWaterReminderStatus()
                }
                val fragment = WaterReminderFragment()
                fragment.arguments = Bundle()
                fragment.show(composeParams.fragment!!.parentFragmentManager, "")
            }

            // Abrir “invite friends”
            1 -> {
                FirebaseAnalytics.getInstance(composeParams.fragment!!.requireContext())
                    .b(Bundle(), "referralTapBanner")

                val fragment = ReferralBottomSheet()
                val bundle = Bundle().apply { putString("ARGS_SOURCE", "MANUAL") }
                fragment.arguments = bundle
                fragment.show(composeParams.fragment!!.parentFragmentManager, "")
            }

            2 -> {
                composeParams.planViewModel!!.isCardVisible.postValue(false)
            }

            3 -> {
                composeParams.planViewModel?.refreshRequested?.k(true)
            }
            // Abrir calendario por banner
            4 -> {

                composeParams.menuSharedViewModel?.openView("calendar")
                // Streak notification data is replaced with an instance built from all false and
                // zero arguments, after the calendar view is opened.
                composeParams.planViewModel?.setStreakNotificationData(StreakNotificationData(false, false, 0, 0, 0))
                // With no analytics manager, logging is skipped. An exception thrown by it is
                // caught and printed, and the view and streak changes made above stay in place.
                composeParams.draletoAnalyticsmanager?.let { draletoAnalyticsmanager ->
                    try {
                        Log.d("LogEvent", "=========== setTapViewStreaksBannerLog ===============")
                        draletoAnalyticsmanager.getFirebaseAnalytics().b(Bundle(), "tapViewStreaksBannerLog")
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }
            }

            // Perf
            else -> {
                // Same steps as branch 4; only the log line and the event name differ.
                composeParams.menuSharedViewModel?.openView("calendar")
                composeParams.planViewModel?.setStreakNotificationData(StreakNotificationData(false, false, 0, 0, 0))
                composeParams.draletoAnalyticsmanager?.let { draletoAnalyticsmanager ->
                    try {
                        Log.d("LogEvent", "=========== setTapViewStreaksBannerPerf ===============")
                        draletoAnalyticsmanager.getFirebaseAnalytics().b(Bundle(), "tapViewStreaksBannerPerf")
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }
}
