/*
 * Reads one food document from Firestore for the products sheet, either a user's favourite or a
 * catalogue food. Both public loaders differ only in the document reference they hand to loadFood.
 * loadFood performs the read and maps the outcome to a Response, so the caller observes a single
 * result.
 */
package app.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await

/**
 * The food an accepted product became, as the products sheet opens it: a favourite of the user
 * (Usuarios/{userId}/favoritos/{favoriteId}); [fromCache] reads the device's copy only.
 */
fun PlannerViewModel.fetchFavoriteProduct(userId: String, favoriteId: String, fromCache: Boolean): LiveData<Response<Any?>> =
    loadFood(fromCache) { it.collection("Usuarios").document(userId).collection("favoritos").document(favoriteId) }

/** The food database's food [objectId] (alimentosFirebase), as the products sheet opens it. */
fun PlannerViewModel.fetchProduct(objectId: String, fromCache: Boolean): LiveData<Response<Any?>> =
    loadFood(fromCache) { it.collection("alimentosFirebase").document(objectId) }

private fun PlannerViewModel.loadFood(
    fromCache: Boolean,
    document: (FirebaseFirestore) -> com.google.firebase.firestore.DocumentReference,
): LiveData<Response<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
    val response: Response<Any?> = try {
        val reference = document(FirebaseFirestore.getInstance())
        val snapshot: DocumentSnapshot =
            (if (fromCache) reference.get(Source.CACHE) else reference.get()).await()
        if (snapshot.exists()) {
            Response.Success(snapshot.toObject(Food::class.java))
        } else {
            // A document that does not exist becomes an Error carrying its id, rather than a
            // Success holding null.
            Response.Error(NoSuchElementException("no document ${snapshot.id}"))
        }
    } catch (e: Exception) {
        Response.Error(e)
    }
    emit(response)
}
