package domain

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The document of one recipe, by its object id, from the recipes collection (recetasFirebase).
 * With fromCache the copy Firestore keeps on the device is read instead of the server's.
 */
class RecipeDetailUseCase(private val firestore: FirebaseFirestore) {

    suspend operator fun invoke(objectId: String, fromCache: Boolean): Response<DocumentSnapshot> =
        withContext(Dispatchers.IO) {
            try {
                val document = firestore.collection("recetasFirebase").document(objectId)
                Response.Success(Tasks.await(document.get(if (fromCache) Source.CACHE else Source.DEFAULT)))
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
}
