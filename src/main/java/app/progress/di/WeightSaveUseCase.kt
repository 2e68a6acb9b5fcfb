package app.progress.di

import app.data.LocalDataSources
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeightSaveUseCase(private val dataSource: LocalDataSources) {

    /** Every stored weight, as the local store emits them. */
    fun getAllWeights() = dataSource.getAllWeights()

    suspend fun saveWeight(weight: Weight): Response<Boolean> {
        return try {
            // A Success whose data is not a Boolean throws here and is returned as Response.Error.
            val saved = when (val response = dataSource.saveWeight(weight)) {
                is Response.Success -> response.data as Boolean
                is Response.Error -> return response as Response<Boolean>
            }

            // Fire-and-forget follow-up work; the result does not wait for it
            CoroutineScope(Dispatchers.IO).launch {
                dataSource.onWeightSaved(weight)
            }

            // This runs only after the save returned Success. If it throws, the whole result becomes
            // Error.
            dataSource.updateWeight(weight)

            Response.Success(saved)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
