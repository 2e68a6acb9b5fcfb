/*
 * Ticks once a second for totalMillis, showing the time left until endDate and the share of
 * totalMillis elapsed since startDate. onFinish clears the fragment's timer reference.
 */
package app.fasting

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import app.format.toMMSS
import app.priveria.ui.BundleFactory
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import java.util.Date

class FastingCountdownTimer(val totalMillis: Long, val endDate: Date,val startDate: Date, val fMainFastingFragment: FasticMainFragment) : CountDownTimer(totalMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val tiempoRestante: Long
        tiempoRestante = endDate.time-Date().time
        Log.d("FORCING_FASTING2", "FASTINGmAIN")
        // Progress ignores millisUntilFinished and uses the clock instead, so a fast started 30
        // minutes ago with a 60-minute total gives 0.5.
        val progress: Double = (BundleFactory.now() - startDate.time).toDouble() / totalMillis.toDouble()
        fMainFastingFragment.progressIndicator().progress = progress
        (fMainFastingFragment.binding!!.timeText as TextView).text = if (Date().time > endDate.time) "-${tiempoRestante.toMMSS()}" else tiempoRestante.toMMSS()
    }
    override fun onFinish() {
        fMainFastingFragment.timer = null
    }
}
