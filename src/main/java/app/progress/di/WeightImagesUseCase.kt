package app.progress.di

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

/**
 * Removes a weigh-in's progress photos: each stored photo is deleted from Firebase Storage (one
 * that is already gone or not a storage link is skipped), then the weight is saved without them.
 */
class WeightImagesUseCase(private val saveUseCase: WeightSaveUseCase) {

    suspend fun deleteImages(weight: Weight): Response<Boolean> = try {
        for (url in weight.images) {
            runCatching { FirebaseStorage.getInstance().getReferenceFromUrl(url).delete().await() }
        }
        weight.images = arrayListOf()
        saveUseCase.saveWeight(weight)
    } catch (e: Exception) {
        Response.Error(e)
    }
}
