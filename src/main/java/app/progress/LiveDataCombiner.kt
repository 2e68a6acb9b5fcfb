/*
 * Acts as a LiveData source observer that sets result to true once both rangeEndMillis and
 * nutrientAverageQuery of the state hold non-null values. The incoming list is ignored, both
 * branch values run the same check, and result is never set back to false.
 */
package app.progress

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sets [result] to true once both sources of [state] hold a value.
 */
internal class LiveDataCombiner(
    private val branch: Int,
    private val state: ChartInputState,
    private val result: MediatorLiveData<Boolean>,
) : Function1<@ParameterName(name = "it") List<*>, Unit> {
    override fun invoke(it: List<*>) {
        when (branch) {
            0 -> {
                val r: MutableLiveData<Boolean> = result
                val s = state
                if (s.rangeEndMillis.value != null && s.nutrientAverageQuery.value != null) r.value = true
            }
            else -> {
                val r: MutableLiveData<Boolean> = result
                val s = state
                if (s.rangeEndMillis.value != null && s.nutrientAverageQuery.value != null) r.value = true
            }
        }
    }
}
