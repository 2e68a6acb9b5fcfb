/*
 * Runs the view model's photo-save use case for one meal, photo and daily record, and emits the
 * resulting Response into the LiveData builder scope.
 */
package app.planner2

import android.net.Uri
import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

class PelneTecLiveData(private val viewModel: PlannerViewModel, private val meal: Meal, private val photoUri: Uri, private val dailyRecord: DailyRecord) {
    suspend operator fun invoke(scope: LiveDataScope<Response<*>>) {
        val uploadResult = viewModel.savePhotoUseCase.execute(meal, photoUri, dailyRecord)
        // Emits once per invoke, whether the Response is a success or an error.
        scope.emit(uploadResult)
    }
}
