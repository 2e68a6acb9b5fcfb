/*
 * Sends a weight to the repository's remote insert; callers get no result back from the call.
 */
package app.weight

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

suspend fun InsertWeightRemote(repository: WeightProgressManager, weight: Weight) {
    val responseWeight = repository.weightRepository.insertRemote(weight)
    if (responseWeight is Response.Error) {
        responseWeight.failure
    }
}
