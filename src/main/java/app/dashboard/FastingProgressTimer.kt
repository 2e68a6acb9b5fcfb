package app.dashboard

import android.os.CountDownTimer
import app.priveria.ui.BundleFactory
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Ticks every 2 minutes and updates only while cardState is 0. Progress is elapsed over (end −
 * start), e.g. 4 h into a 16 h window gives 0.25. When isStart is set, progress stays 0.
 */
class FastingProgressTimer(val fragment: MainDashboardFragment, val elapsedRef: Ref.ObjectRef<Number>, val isStart: Boolean, val startTime: Date,
                           val progressRef: Ref.DoubleRef, val endTime: Date, durationMs: Long
) : CountDownTimer(durationMs, 2 * 60000L
) {
    override fun onFinish() {
        fragment.fastingTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.fastingViewModel().cardState != 0) return
        val elapsed: Number = if (isStart) 0.0 else BundleFactory.nowMillis() - startTime.getTime()
        elapsedRef.element = elapsed
        progressRef.element =
            elapsed.toDouble() / (endTime.getTime() - startTime.getTime())
        fragment.fastingViewModel().updateProgress(progressRef.element)
    }
}
