package app.blog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.planner2.fetchCatalogueItem
import app.planner2.mealItemOf
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await

/**
 * The blog page's item lookups (BlogBundleHandler): the food or recipe a link names, read as the
 * plan's link handling reads it, and the message the page shows once as a snackbar.
 */
class MealItemViewModel : ViewModel() {

    /** A message for the page's snackbar; cleared (null) once shown. */
    val forceMessage = MutableLiveData<String?>()

    fun setForceMessage(message: String?) {
        forceMessage.value = message
    }

    /** The creator's saved item (Usuarios/{creatorId}/favoritos/{mealItemId}); an Error when it can't be read. */
    fun getMealItemByCreator(creatorId: String, mealItemId: String, isRecipe: Boolean): LiveData<Response<MealItem>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val response: Response<MealItem> = try {
                val document = FirebaseFirestore.getInstance().collection("Usuarios").document(creatorId)
                    .collection("favoritos").document(mealItemId).get().await()
                Response.Success(mealItemOf(document.data ?: throw Failure.DataNotFound(), isRecipe))
            } catch (e: Exception) {
                Response.Error(e)
            }
            emit(response)
        }

    /** The catalogue's food or recipe [objectId]; an Error when it can't be read. */
    fun getMealItemByObjectId(objectId: String, isRecipe: Boolean): LiveData<Response<MealItem>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val response: Response<MealItem> = try {
                Response.Success(fetchCatalogueItem(objectId, isRecipe))
            } catch (e: Exception) {
                Response.Error(e)
            }
            emit(response)
        }
}
