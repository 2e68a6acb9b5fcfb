/*
 * Runs fetchData on Dispatchers.IO. Back in the calling context, it posts successful data to
 * resultLiveData or prints the failure message.
 */
package app.animation2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContentViewModel.loadResponse() {
    when (val result = withContext(Dispatchers.IO) { fetchData() }) {
        is Response.Success -> {
            resultLiveData.value = result.data
        }
        is Response.Error -> {
            println("Ha ocurrido un error${result.failure.message}")
        }
    }
}
