package app.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShippedProductGamification
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * The view model the product upload sheet shares with its activity: the context its loads run in
 * and the history of the products the signed-in user sent in, from which the sheet draws its
 * rewards banner (every 10 accepted products this month make one premium gift).
 */
class DependencyViewModel : ViewModel() {
    /** Loads run off the main thread and end with the view model. */
    val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + Dispatchers.IO

    val historyRepository: ShippedProductsHistoryRepository = ShippedProductsHistoryRepository()

    /** The sent products' repository, under the name the list loader reads it by (preferences.dataSource). */
    val preferences: ShippedProductsHistoryRepository
        get() = historyRepository

    /** The last load that failed, for the screens that show it. */
    val failure = MutableLiveData<Throwable?>(null)

    /** The user's sent products, loaded once while observed (an empty list when none). */
    @Suppress("UNCHECKED_CAST")
    val myData: LiveData<List<UploadedProduct>> =
        liveData<Any?>(coroutineContext) { collectFetchResult(this, this@DependencyViewModel) } as LiveData<List<UploadedProduct>>

    /**
     * Sends [product] from the upload sheet (SwitchLambda kind 22): stored as the user's sent
     * product ([ShippedProductsHistoryRepository.upload]); emits whether it was stored.
     */
    fun uploadProduct(product: UploadedProduct, isEditing: Boolean): LiveData<Response<Boolean>> =
        liveData(coroutineContext) { emit(historyRepository.upload(product, isEditing)) }

    fun changeStateFailure(failure: Throwable) {
        this.failure.postValue(failure)
    }
}

/**
 * The products a user sent in ("ImagenesProductosUsuarios", by "idUsuario", newest "fecha" first;
 * a review's "status" is 0 shipped, 1 accepted, 2 rejected, as on [UploadedProduct]).
 */
class ShippedProductsHistoryRepository(
    private val firestore: () -> FirebaseFirestore = { FirebaseFirestore.getInstance() },
    private val userId: () -> String? = { FirebaseAuth.getInstance().currentUser?.uid },
) {
    /** The signed-in user's sent products, newest first; no user gives an empty list. */
    suspend fun fetchProducts(): List<UploadedProduct> {
        val uid = userId() ?: return emptyList()
        return firestore().collection(COLLECTION)
            .whereEqualTo("idUsuario", uid)
            .orderBy("fecha", Query.Direction.DESCENDING)
            .get().await()
            .documents.map { it.toUploadedProduct(uid) }
    }

    /** This repository as the products' data source (preferences.dataSource.fetch()). */
    val dataSource: ShippedProductsHistoryRepository
        get() = this

    /**
     * Stores [product] as a sent product of the signed-in user, with the fields [fetchProducts] reads
     * back (status 0, shipped, dated now). An edit of a product already sent ([isEditing] with its
     * objectID) replaces that document; otherwise a new one is made and its id kept as objectID.
     */
    suspend fun upload(product: UploadedProduct, isEditing: Boolean): Response<Boolean> = try {
        val uid = userId() ?: product.userID
        val collection = firestore().collection(COLLECTION)
        val document = if (isEditing && product.objectID.isNotEmpty()) collection.document(product.objectID) else collection.document()
        product.objectID = document.id
        // The photos go to Storage; their download addresses are sent.
        product.packagePictureData?.let { product.packagePictureURL = storePhoto("${product.packagePictureID}", it) }
        product.nutritionLabelPictureData?.let { product.nutritionLabelPictureURL = storePhoto("${product.nutritionLabelPictureID}", it) }
        val data = hashMapOf<String, Any?>(
            "idUsuario" to uid,
            "reportID" to product.reportID,
            "barcode" to (product.barcode ?: ""),
            "notes" to product.notes,
            "packagePictureURL" to product.packagePictureURL,
            "nutritionLabelPictureURL" to product.nutritionLabelPictureURL,
            "favoriteID" to product.favoriteID,
            "status" to 0,
            "messageResponse" to "",
            "fecha" to Date(),
            "objectID" to document.id,
        )
        document.set(data).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(e)
    }

    private suspend fun storePhoto(name: String, bytes: ByteArray): String {
        val reference = FirebaseStorage.getInstance().reference.child("imagenes_productos_usuarios/$name")
        reference.putBytes(bytes).await()
        return reference.downloadUrl.await().toString()
    }

    /** The signed-in user's sent products, newest first; a failed read comes back as the error. */
    suspend fun fetch(): Response<List<UploadedProduct>> = try {
        Response.Success(fetchProducts())
    } catch (e: Exception) {
        Response.Error(e)
    }

    /**
     * The rewards state of the signed-in user: how many of the products sent this month were
     * accepted. Only a signed-in user takes part; no coupon is known until one is granted, so its
     * end date is null.
     */
    suspend fun fetchHistory(): Response<ShippedProductGamification> = try {
        val monthStart = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        val accepted = fetchProducts().count { it.status == STATUS_ACCEPTED && (it.uploadedDate?.let { d -> !d.before(monthStart) } ?: false) }
        Response.Success(ShippedProductGamification(userId() != null, accepted, null))
    } catch (e: Exception) {
        Response.Error(e)
    }

    private fun DocumentSnapshot.toUploadedProduct(uid: String): UploadedProduct = UploadedProduct(
        userID = getString("idUsuario") ?: uid,
        reportID = getString("reportID") ?: "",
        barcode = getString("barcode") ?: "",
        notes = getString("notes") ?: "",
        packagePictureURL = getString("packagePictureURL"),
        nutritionLabelPictureURL = getString("nutritionLabelPictureURL"),
        favoriteID = getString("favoriteID") ?: "",
        status = getLong("status")?.toInt() ?: 0,
        messageResponse = getString("messageResponse") ?: "",
        uploadedDate = get("fecha") as? Date ?: getDate("fecha"),
    ).apply {
        objectID = getString("objectID") ?: ""
    }

    companion object {
        const val COLLECTION = "ImagenesProductosUsuarios"
        const val STATUS_ACCEPTED = 1
    }
}
