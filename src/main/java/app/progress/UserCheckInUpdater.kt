package app.progress

import checkin.CheckInRequest
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ProgressTrackerViewModel.updateUserCheckIn(
    scope: CoroutineScope, checkInRequest: CheckInRequest
) = scope.launch {
    _uiState.update {
        it?.copy(
            isLoading = true
        )
    }
    // The user is fetched at the same time as the submit. On error this
    // result is never read.
    val jobUser = async { userRepository.current() }
    when (val result = checkInRepository.submit(checkInRequest)) {
        is Response.Success -> {
            // espera al usuario antes de actualizar el estado
            jobUser.await()
            // If the state is null, copy is skipped and the state stays null.
            _uiState.update {
                it?.copy(
                    isLoading = false,
                    data = result.data,
                    user = jobUser.await()
                )
            }
        }

        is Response.Error -> {
            result.failure.printStackTrace()
            _uiState.update {
                it?.copy(
                    isLoading = false
                )
            }
        }
    }
}
