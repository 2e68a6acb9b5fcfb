package app.progress

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData

/**
 * Saves a check-in's parts (CheckInSaveBlock): its weight in the weights' store and its body measures
 * on the user. The answer holds what was saved of each: the weight, and the user's measures after
 * the save (null for a part the check-in lacks); the first failure is the answer otherwise.
 */
class CheckInSaveUseCase(private val weights: UpdateWeightUseCase, private val measures: UserSyncRepository) {
    suspend fun saveCheckIn(checkIn: CheckInData): Response<Pair<Weight?, List<ZalreTec>?>> = try {
        weights.save(checkIn)
        val measure = checkIn.zalreTecData
        val saved = if (measure == null) null else when (val result = measures.saveZalreTec(measure)) {
            is Response.Success -> result.data
            is Response.Error -> return Response.Error(result.failure)
        }
        Response.Success(Pair(checkIn.weightData, saved))
    } catch (e: Exception) {
        Response.Error(e)
    }
}

/** The check-in's save of both parts, under the name CheckInSaveBlock calls it by on the view model. */
val CheckInViewModel.deleteWeightUseCase: CheckInSaveUseCase
    get() = CheckInSaveUseCase(getPreferencesUseCase, zalreTecRepository)
