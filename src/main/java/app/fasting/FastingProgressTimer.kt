/*
 * Updates the fasting screen each second with a signed time value, a progress fraction and a
 * status label. When counting up, the time value runs until startDate. Otherwise it runs until
 * endDate if there is one, or counts the time since startDate.
 */
package app.fasting

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import app.format.toMMSS
import app.priveria.ui.BundleFactory
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import java.util.Date

class FastingProgressTimer(val isCountingUp: Boolean, val startDate: Date, val hasEndDate: Boolean,
                           val endDate: Date, val fMainFastingFragment: FasticMainFragment, totalMillis: Long) : CountDownTimer(totalMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val tiempoRestante: Long = if(isCountingUp){
            startDate.time-Date().time
        }else{
            if(hasEndDate){
                endDate.time-Date().time
            }else {
                BundleFactory.now() - startDate.time
            }
        }
        Log.d("FORCING_FASTING3", "FASTINGmAIN")
        // Progress stays 0 while counting up. Otherwise it is elapsed time divided by the span
        // from startDate to endDate, even when hasEndDate is false: start 10:00, end 18:00 and now
        // 14:00 give 4 h / 8 h = 0.5.
        var progress: Double = 0.0
        if(!isCountingUp){
            progress = (BundleFactory.now() - startDate.time).toDouble()
        }
        progress /= (endDate.time - startDate.time).toDouble()
        fMainFastingFragment.progressIndicator().progress = progress
        (fMainFastingFragment.binding!!.timeText as TextView).text = if (tiempoRestante < 0) "-${tiempoRestante.toMMSS()}" else tiempoRestante.toMMSS()
        fMainFastingFragment.binding!!.statusText.text = if(isCountingUp) fMainFastingFragment.getString(R.string.faltan) else fMainFastingFragment.getString(R.string.de_ayuno)
    }

    override fun onFinish() {
        fMainFastingFragment.timer = null
    }
}
