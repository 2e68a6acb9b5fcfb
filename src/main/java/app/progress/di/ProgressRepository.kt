package app.progress.di

import android.os.Bundle
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

/**
 * The analytics side of the weight flow (WeightProgressManager.analyticsTracker): a weight logged
 * for today or a past day is reported with the weight it replaces.
 */
class ProgressRepository(private val eventLogger: DraletoEventLogger) {

    /** Logs the event "trackWeight" with the new value and the value of [savedWeight] (kg). */
    fun trackWeight(savedWeight: Weight, value: Double) {
        val params = Bundle()
        params.putDouble("weight", value)
        savedWeight.value?.let { params.putDouble("previousWeight", it) }
        params.putString("source", savedWeight.source)
        eventLogger.logEvent(params, "trackWeight")
    }
}
