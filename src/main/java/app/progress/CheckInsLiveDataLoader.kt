/*
 * Runs loadStoredCheckIns, then builds a LiveData that emits getCheckInUseCase's data, or logs the
 * failure and emits an empty list.
 */
package app.progress

import android.content.Context
import android.util.Log
import androidx.lifecycle.liveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal fun CheckInViewModel.loadCheckIns(
    context: Context
) = liveData {
    loadStoredCheckIns()
    // Null values fall back to empty lists, so the use case always gets two lists.
    val lastCheckIn = loadingLiveData.value ?: arrayListOf<Any?>()
    val weights = successLiveData.value ?: arrayListOf<Any?>()
    when (val result = getCheckInUseCase(context, lastCheckIn, weights)) {
        is Response.Success -> emit(result.data)
        is Response.Error -> {
            Log.e("setupcheckins", "fail", result.failure)
            emit(arrayListOf())
        }
    }
}
