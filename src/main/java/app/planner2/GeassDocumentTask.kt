package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation

/**
 * The Geass recipe a shared link names (OwnerFragmentState case 4, the block of a liveData): reads
 * the shared copy ShareGeass/{documentId} that RegularItemsServices.saveGeassRecipeInShareCollection
 * writes, and emits it, or an Error when it can't be read.
 */
class GeassDocumentTask(
    private val viewModel: PlannerViewModel,
    private val documentId: String,
    continuation: Continuation<*>?,
) : suspend (LiveDataScope<Response<RecipePlanItem>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Response<RecipePlanItem>>) {
        val response: Response<RecipePlanItem> = try {
            val document = FirebaseFirestore.getInstance().collection("ShareGeass").document(documentId).get().await()
            @Suppress("UNCHECKED_CAST")
            Response.Success(RecipePlanItem.fetchRecipePlanItemHashMap(document.data as HashMap<String, Any?>))
        } catch (e: Exception) {
            Response.Error(e)
        }
        scope.emit(response)
    }
}
