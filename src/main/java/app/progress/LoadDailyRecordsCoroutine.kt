/*
 * Loads the daily records on the IO dispatcher and publishes them to the view model's
 * errorLiveData, printing how long the fetch took and how many records came back.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun CheckInViewModel.loadDailyRecords() {
    val startTime = System.currentTimeMillis()
    // Cleared first, so observers see an empty list while the fetch runs.
    errorLiveData.value = emptyList<Any?>()
    val response = withContext(IO) {
        dailyRecordsFetch()
    }
    when (response) {
        is Response.Success -> {
            errorLiveData.value = response.data
            println("durationFetchDailyreord ${System.currentTimeMillis() - startTime} ${response.data.size}")
        }
        is Response.Error -> {
            println("Ocurrio un errro al obtener los daily records")
        }
    }
}
