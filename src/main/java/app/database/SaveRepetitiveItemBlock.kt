/*
 * Saves one repetitive item for a date through the view model's repository, then signals
 * completion.
 */
package app.database

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import java.util.Date

class SaveRepetitiveItemBlock(
    private val viewModel: DatabaseViewModel,
    private val item: RepetitiveRegularItem,
    private val date: Date
) {
    suspend fun invoke(scope: LiveDataScope<Unit>) {
        viewModel.repetitiveRepository.saveRepetitiveItem(item, date)
        // Both flags are set only after the suspending save returns without throwing.
        viewModel.flagState.value = true
        viewModel.secondFlagState.value = true
        scope.emit(Unit)
    }
}
