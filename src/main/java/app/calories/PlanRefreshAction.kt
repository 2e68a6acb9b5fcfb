/*
 * Logs a progressEditPhase analytics event when enabled, then reloads the current daily record by
 * its ID through the plan view model, applies its defaults, resets the plan state and ends
 * loading.
 */
package app.calories

import android.os.Bundle
import android.util.Log
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import unnamed.logEvent
import zl.k

internal class PlanRefreshAction(
    private val logEnabled: Boolean,
    private val host: ProgressTrackerViewModel?,
    private val composeParams: ComposeParams
) {
    suspend fun execute() {
        // Any logging failure is printed and swallowed, so the record reload below still runs.
        if (logEnabled) host?.healthManager?.let { analytics ->
            try {
                Log.d("LogEvent", " ======= progressEditPhase ==========")
                analytics.firebaseAnalytics.logEvent(Bundle(), "progressEditPhase")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // planViewModel, the live daily record and the reloaded record must all be non-null, or !!
        // throws.
        val plannerVM = composeParams.planViewModel!!
        val record = plannerVM.dailyRecordLive.value!!.let {
            plannerVM.loadDailyRecord(it.dailyRecordID)
        }
        plannerVM.setDailyRecordDefaults(record!!)
        plannerVM.resetPlanState()
        composeParams.rechangeViewModel?.rechangeItems?.k(null)
        plannerVM.setPlanLoading(false)
    }
}
