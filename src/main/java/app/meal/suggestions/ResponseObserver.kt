package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the answers of the meal suggestions sheet's view model (RechangeViewModel.updates, collected
 * by ObserveStateBlock): a successful answer closes the sheet; null (nothing pending) and errors
 * leave it open.
 */
class ResponseObserver(private val owner: MealSuggestionBottomSheet) : FlowCollector<Response<*>?> {
    override suspend fun emit(value: Response<*>?) {
        if (value is Response.Success<*> && owner.isAdded) {
            owner.dismiss()
        }
    }
}
