/*
 * Loads chart data for the startDate to endDate range on the IO dispatcher via ResponseLoader.
 * Back in the caller's context, it stores a success in chartData or passes the failure to
 * changeStateFailure.
 */
package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchChartDataJob(
    private val viewModel: ChartInputState,
    private val startDate: Long,
    private val endDate: Long
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            ResponseLoader(viewModel, startDate, endDate).load()
        }
        when (response) {
            is Response.Success -> viewModel.chartData.value = response.data
            is Response.Error -> viewModel.changeStateFailure(response.failure)
        }
    }
}
