package app.calendar

import androidx.compose.ui.text.TextRange
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/**
 * Every field has a default, so WeightUIState() has no weight, no error and empty text.
 */
data class WeightUIState(
    val weight: WeightImmutable? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val error: Exception? = null,
    val weightText: String = "",
    val selection: TextRange? = null,
    val isWeihtSyncWithHealthConnect: Boolean = false,
    val errorSaveWeight: Boolean = false
) {
    /**
     * The state with the weight field's text and cursor and the error and loading flags set, under the
     * names app.calendar.ResponseHandler gives them (weightSelection is [selection], showError [isError]).
     */
    fun copy(weightText: String, weightSelection: TextRange?, showError: Boolean, isLoading: Boolean): WeightUIState =
        copy(weightText = weightText, selection = weightSelection, isError = showError, isLoading = isLoading)
}
