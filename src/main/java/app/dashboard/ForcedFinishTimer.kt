package app.dashboard

import android.os.CountDownTimer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import app.priveria.ui.BundleFactory
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Ticks every 2 minutes and updates only while cardState is 1. Progress is elapsed over
 * durationMs, e.g. 3 h of 12 h gives 0.25. It is not clamped, so it can pass 1.
 */
class ForcedFinishTimer(val durationMs: Long, val fragment: MainDashboardFragment, val elapsedRef: Ref.LongRef, val startTime: Date,
                        val progressRef: Ref.DoubleRef
) : CountDownTimer(durationMs, 2 * 60000L) {
    /**
     * The timer reference is cleared before the log line, which throws if no DailyRecord is
     * selected.
     */
    override fun onFinish() {
        fragment.fastingTimer = null
        println("FORCING FINSIHED " + (fragment.dashboardHost().planViewModel!!.selectedRecordHolder.value!! as DailyRecord).dailyRecordID)
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.fastingViewModel().cardState != 1) return
        elapsedRef.element = BundleFactory.nowMillis() - startTime.getTime()
        progressRef.element = elapsedRef.element.toDouble() / durationMs
        fragment.fastingViewModel().updateProgress(progressRef.element)
    }
}
