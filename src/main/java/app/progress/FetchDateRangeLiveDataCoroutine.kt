/*
 * Returns a LiveData builder block that fetches the nutrition plan between two dates, with the
 * meal schedule and loading display, and emits the fetched data on success.
 */
package app.progress

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import java.util.Date

fun MainViewModel.fetchDateRangeLiveData(
    startDate: Date,
    endDate: Date
): suspend LiveDataScope<Any?>.() -> Unit = {
    isRefreshing = true
    when (val response = nutritionPlanner.fetch(startDate, endDate, fetchMealSchedule = true, showIsLoading = true)) {
        is Response.Success -> {
            isRefreshing = false
            val data = response.data
            emit(data)
        }
        is Response.Error -> {
            // The refresh flag is cleared on failure too, and nothing is emitted then.
            isRefreshing = false
            val e = response.failure
            println(e)
        }
    }
}
