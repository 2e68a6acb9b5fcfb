/*
 * Handles touches on the dashboard plan view, turning host pager swiping off for most actions and
 * acting on release. In mode 0 a release marks the plan view as tapped and logs an analytics
 * event. In other modes, while the view is alive, a release either asks for confirmation when a
 * fast state is pending or starts a fast at once.
 */
package app.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.liveData
import app.tasks.MainThreadTask
import app.compose.util.AppUtils
import app.fasting.FastingDataBlock
import app.ui.actions2.ViewUtils
import app.ui.actions2.isViewAlive
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import common.PlanAdapter

// mode 0 logs a tap on the plan view; any other mode starts the fast on release
class PlanTouchListener(val fragment: MainDashboardFragment, val mode: Int) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        // DOWN, UP, MOVE, BUTTON_PRESS and SCROLL all turn pager swiping off, and only CANCEL can
        // turn it back on; other actions do nothing but are still consumed.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                println("MAINDASHBOARD action down")
                fragment.dashboardHost().planViewModel!!.setPagerSwipeEnabled(false)
            }

            MotionEvent.ACTION_UP -> {
                println("MAINDASHBOARD action up")
                if (mode == 0) {
                    fragment.fastingViewModel().setPlanViewTapped(true)
                    val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                    Log.d("logEvent", "---------- fastingPlanViewTap ==============")
                    draletoAnalyticsManager.analyticsLogger().logEvent(Bundle(), "fastingPlanViewTap")
                } else if (isViewAlive(fragment)) {
                    // A pending fast state needs confirmation first; the strings come from raw
                    // resource ids, and FastingDialogAction modes 0 and 1 are passed as the
                    // dialog's two actions.
                    if (fragment.pendingFastState != null) {
                        val message = fragment.getString(2132018214)
                        val confirmText = fragment.getString(2132018277)
                        val cancelText = fragment.getString(2132017559)
                        ViewUtils.showAlertDialog(
                            fragment,
                            AlertDialogObject(
                                "", message, -1, confirmText, cancelText, "", "",
                                FastingDialogAction(fragment, 0), FastingDialogAction(fragment, 1),
                                {}, {}, false, false, false, PlanAdapter(12), "", false
                            ),
                            false, 6
                        )
                    } else {
                        (fragment.binding!!.root as LinearLayout).setEnabled(false)
                        (fragment.binding!!.root as LinearLayout).setAlpha(0.5f)
                        fragment.updateFastingNotification()

                        fragment.fastingTimer?.cancel()
                        // CountDownTimer.cancel does not call onFinish, so it is called directly
                        // to run the old timer's finish step before the field is cleared.
                        fragment.fastingTimer?.onFinish()
                        fragment.fastingTimer = null

                        // Progress restarts at 0 for the new fast.
                        fragment.fastingViewModel().updateProgress(0.0)
                        fragment.draletoAnalyticsManager.logFastingStart("planView")
                        val fastingViewModel = fragment.fastingViewModel()
                        // The liveData builder runs FastingDataBlock in the view model's coroutine
                        // context once it is observed; using the view lifecycle owner stops
                        // delivery to FastingStartObserver when the view is destroyed.
                        val data = liveData(fastingViewModel.coroutineContext, block = FastingDataBlock(fastingViewModel, null))
                        ViewUtils.observeLiveData(data, fragment.viewLifecycleOwner, FastingStartObserver(fragment, 1))
                    }
                }

                fragment.dashboardHost().planViewModel!!.setPagerSwipeEnabled(false)

                Handler(Looper.getMainLooper()).postDelayed(MainThreadTask(26), 500L)
            }

            MotionEvent.ACTION_CANCEL -> {
                println("MAINDASHBOARD action cancel")
                // Comparing with false means a null lock value, like true, leaves swiping off.
                if (fragment.mPlanViewmodel.isSwipeLocked.value == false) {
                    fragment.dashboardHost().planViewModel!!.setPagerSwipeEnabled(true)
                }
            }

            MotionEvent.ACTION_BUTTON_PRESS -> {
                println("MAINDASHBOARD ACTION_BUTTON_PRESS")
                fragment.dashboardHost().planViewModel!!.setPagerSwipeEnabled(false)
            }

            MotionEvent.ACTION_MOVE -> {
                println("MAINDASHBOARD action_move")

                fragment.dashboardHost().planViewModel!!.setPagerSwipeEnabled(false)
            }

            MotionEvent.ACTION_SCROLL -> {
                println("MAINDASHBOARD ACTION_SCROLL")
                fragment.dashboardHost().planViewModel!!.setPagerSwipeEnabled(false)

            }
        }
        // Returning true consumes every event, so the view's own touch handling never runs and
        // this listener receives the whole gesture.
        return true
    }
}
