package teams

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Meals team members share: a shared meal is a document in the sharing user's favourites
 * (Usuarios/userId/favoritos/firestoreId). With fromCache the copy Firestore keeps on the device
 * is read instead of the server's.
 */
class TeamRepository(private val firestore: FirebaseFirestore) {

    suspend fun getSharedMeal(userId: String, firestoreId: String, fromCache: Boolean): Response<DocumentSnapshot> =
        withContext(Dispatchers.IO) {
            try {
                val document = firestore.collection("Usuarios").document(userId)
                    .collection("favoritos").document(firestoreId)
                Response.Success(Tasks.await(document.get(if (fromCache) Source.CACHE else Source.DEFAULT)))
            } catch (e: Exception) {
                Response.Error(e)
            }
        }
}
