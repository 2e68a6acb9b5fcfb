package app.meal

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipesBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.SimpleFoodsBookmark
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import app.util.dates.startOfDay
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

/**
 * The store of the meal suggestions screen's saved ("bookmarked") items, RechangeViewModel's
 * regularItemRepository: one document per saved recipe or simple-food meal under the signed-in
 * user's document (as the user's other regular items are kept, RegularItemsServices).
 */
class IteratorWrapper @Inject constructor() {

    /** A saved item as stored: its document id, the id of the item it was saved from, its kind and date. */
    class StoredBookmark(val firestoreId: String?, val selectedItemId: String?, val kind: String?, val date: Date?)

    private fun bookmarks() = FirebaseAuth.getInstance().currentUser?.uid?.let {
        FirebaseFirestore.getInstance().collection("Usuarios").document(it).collection(COLLECTION)
    }

    /** Stores [bookmark] as a new document; answers it with the id the store gave it. */
    suspend fun save(bookmark: RegularItemBookmark): Response<StoredBookmark> {
        val collection = bookmarks() ?: return Response.Error(Failure.DataNotFound())
        val (kind, date) = when (bookmark) {
            is RecipesBookmark -> "recipe" to bookmark.date
            is SimpleFoodsBookmark -> "simpleFood" to bookmark.date
            else -> return Response.Error(Failure.DataNotFound())
        }
        return try {
            val document = collection.document()
            val fields = hashMapOf<String, Any?>("selectedItemId" to bookmark.selectedItemId, "kind" to kind, "date" to date)
            document.set(fields).await()
            Response.Success(StoredBookmark(document.id, bookmark.selectedItemId, kind, date))
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /** The items still saved on [dailyRecord]'s day (dated that day or later: a bookmark holds to its week's end). */
    suspend fun fetchBookmarks(dailyRecord: DailyRecord): Response<List<StoredBookmark>> {
        val collection = bookmarks() ?: return Response.Error(Failure.DataNotFound())
        return try {
            val day = dailyRecord.registrationDate.startOfDay()
            val documents = collection.get().await().documents
            Response.Success(documents.map {
                StoredBookmark(it.id, it.getString("selectedItemId"), it.getString("kind"), it.getDate("date"))
            }.filter { it.date == null || !it.date.before(day) })
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    /**
     * Removes the stored bookmarks saved from the item [itemId] (of [kind] "recipe" or
     * "simpleFood"; any kind when empty), the request RemoveBookmarksBlock makes before it drops
     * the item's bookmarks from the list; answers whether any was stored.
     */
    suspend fun fetchItem(itemId: String, kind: String): Response<Boolean> {
        val collection = bookmarks() ?: return Response.Error(Failure.DataNotFound())
        return try {
            val stored = collection.whereEqualTo("selectedItemId", itemId).get().await().documents
                .filter { kind.isEmpty() || it.getString("kind") == kind }
            stored.forEach { it.reference.delete().await() }
            Response.Success(stored.isNotEmpty())
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }

    companion object {
        const val COLLECTION = "RegularItemBookmarks"
    }
}
