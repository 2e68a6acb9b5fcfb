/*
 * Saves the preferences, with an optional date, through settingsRepository; on success it
 * refreshes the view model's data, and on error it prints the failure.
 */
package app.progress

import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

internal fun CheckInViewModel.updatePreferences(
    scope: CoroutineScope, preferences: Preferences, date: Date? = null
) = scope.launch {
    when (val result = settingsRepository.save(preferences, date)) {
        is Response.Success<*> -> {
            println("Se actualizo las preferences del usuario correctamente")
            // The refresh runs in viewModelScope rather than the passed scope, so it is tied to
            // the view model's lifetime.
            viewModelScope.launch { refreshData() }
        }

        is Response.Error -> {
            val throwable = result.failure
            println(throwable)
        }
    }
}
