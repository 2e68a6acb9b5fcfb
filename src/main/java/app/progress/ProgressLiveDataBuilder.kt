/*
 * Builds the check-in progress LiveData by getting the measure flow and the progress entry flow on
 * the IO dispatcher and combining them. Each combined pair is mapped for the configured key range
 * and collected into the LiveData scope.
 */
package app.progress

import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.animation2.MappingCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class ProgressLiveDataBuilder(
    private val viewModel: CheckInViewModel,
    private val startKey: String,
    private val endKey: String
) {

    suspend fun build(liveDataScope: LiveDataScope<Any?>) {
        try {
            // The two withContext calls run one after the other, so the second flow is obtained
            // only after the first.
            val zalreTecFlowDeffered = withContext(Dispatchers.IO) {
                MeasureLoader(viewModel).load()
            }

            val progressEntriesFlowDeffered = withContext(Dispatchers.IO) {
                FetchDataCoroutine(viewModel).invoke()
            }

            val allFlows = zalreTecFlowDeffered
            // combine emits once both flows have produced a value, then remaps whenever either
            // emits again.
            combine(allFlows, progressEntriesFlowDeffered) { retrievedZalreTec, progressData ->
                MapProgressDataCoroutine(viewModel, startKey, endKey).invoke(retrievedZalreTec, progressData)
            }.collect(MappingCollector(liveDataScope, viewModel, 4))
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so it stops the builder rather than being logged as a
            // failure.
            throw cancelled
        } catch (error: Exception) {
            // Any other failure is logged and swallowed, so the LiveData gets no further value.
            Log.e("Flow Check In", "fail init", error)
        }
    }
}
