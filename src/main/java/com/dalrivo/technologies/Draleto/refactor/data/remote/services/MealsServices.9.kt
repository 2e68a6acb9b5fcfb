package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import Vb.ComposeSetupLambda
import Vb.MainDashboardFragment
import Vb.PointerEffect
import android.net.Uri
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import fc.NetworkClient
import java.io.Serializable
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await

// Firebase operations that write meal, recipe, barcode and image data
// to Firestore, Cloud Functions and Storage.
class MealsServices @Inject constructor(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: NetworkClient,
    private val mFirebaseStorage: FirebaseStorage,
    private val mUserRef: ComposeSetupLambda,
) {

    /**
     * Writes absolute counts, not increments, so two clients updating at once leave whichever
     * write lands last.
     */
    suspend fun updateRecipeDocumentWithCountLikes(
        objectId: String,
        likes: Int,
        dislikes: Int,
    ): Response<Boolean> {
        return try {
            println("----SERVICE updateRecipeDocumentWithCountLikes FIREBASE --")
            val recipeReference = mFirestore.collection("recetasFirebase").document(objectId)

            val updateMap = hashMapOf(
                "likes" to likes,
                "dislikes" to dislikes,
            )

            // Firestore update fails if the recipe document does not exist, and that failure is
            // returned as Response.Error.
            recipeReference.update(updateMap).await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun uploadBarcodeToUserSendFirebaseFunction(
        objectId: String,
    ): Response<Boolean> {
        return try {
            println("----SERVICE uploadBarcodeToUserSendFirebaseFunction FIREBASE --")

            // The key must read exactly "objectID", as this map is the callable function's input.
            val data = linkedMapOf(
                "objectID" to objectId,
            )
            // The function's return value is ignored; success means only that the call completed
            // without throwing.
            mFirebaseFunctions
                .getHttpsCallable("uploadBarcode")
                .call(data)
                .await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun uploadNewBarcodeToCollection(
        data: HashMap<String, Serializable>,
    ): Response<Boolean> {
        return try {
            println("----SERVICE uploadNewBarcodeToCollection FIREBASE --")
            // document() with no id makes a new random id, so every call adds a separate document
            // even for the same barcode.
            val recipesDocument =
                mFirestore
                    .collection("BarcodeEnviadosUsuarios")
                    .document()

            // set creates the document if it is missing; PointerEffect.SET_OPTIONS decides how
            // existing fields are treated.
            recipesDocument
                .set(data, PointerEffect.SET_OPTIONS)
                .await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun uploadScannedFoodNutritionalLabel(
        byteArray: ByteArray,
        documentId: String,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                // The path is keyed only by documentId, so uploading again with the same id
                // overwrites the earlier image.
                val photoReference = mFirebaseStorage
                    .reference
                    .child("scannedImages/" + documentId)

                // The download URL is read only after putBytes finishes, since it exists only once
                // the object is stored; an upload failure flows through continueWithTask into the
                // failure listener.
                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnCompleteListener { task ->
                        continuation.resume(Response.Success(task.result.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                // Errors thrown while building the reference are returned as Response.Error
                // instead of escaping the suspend function.
                continuation.resume(Response.Error(e))
            }
        }

    suspend fun uploadPelneTec(byteArray: ByteArray, userID: String, documentId: String): Response<String> =

        suspendCoroutine { continuation ->

            try {
                val photoReference = mFirebaseStorage
                    .reference
                    .child("mealsPictures/" + userID + "/" + documentId)

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnCompleteListener { task ->
                        continuation.resume(Response.Success(task.result.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    suspend fun uploadUserProductPhotoToStorageAndGetLink(
        idProduct: String,
        byteArray: ByteArray,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                println("----SERVICE uploadUserProductPhotoToStorageAndGetLink FIREBASE --")

                val photoReference =
                    mFirebaseStorage
                        .reference
                        .child("imagenes_productos_usuarios/$idProduct")

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnCompleteListener { task ->
                        continuation.resume(Response.Success(task.result.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                // Unlike the sibling uploads, this returns a generic FirebaseError, so the caller
                // never sees the original exception.
                continuation.resume(Response.Error(Failure.FirebaseError()))
            }
        }

    suspend fun uploadRecipeImageToStorageAndGetLink(
        uri: Uri,
        documentId: String,
        userId: String,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                println("----SERVICE uploadRecipeImageToStorageAndGetLink FIREBASE --")

                val photoReference = mFirebaseStorage
                    .reference
                    .child("imagenes_recetas_usuarios/" + userId + "_" + documentId)

                photoReference
                    .putFile(uri)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnCompleteListener { task ->
                        continuation.resume(Response.Success(task.result.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    suspend fun uploadRecipeImageToStorageAndGetLinkAddingBytesToImgReference(
        byteArray: ByteArray,
        documentId: String,
        userId: String,
    ): Response<String> =

        suspendCoroutine { continuation ->

            try {
                println("----SERVICE uploadRecipeImageToStorageAndGetLinkAddingBytesToImgReference FIREBASE --")

                val photoReference =
                    mFirebaseStorage
                        .reference
                        .child("imagenes_recetas_usuarios/" + userId + "_" + documentId)

                photoReference
                    .putBytes(byteArray)
                    .continueWithTask { task ->
                        photoReference
                            .downloadUrl
                    }
                    .addOnCompleteListener { task ->
                        continuation.resume(Response.Success(task.result.toString()))
                    }
                    .addOnFailureListener { e ->
                        continuation.resume(Response.Error(Failure.FirebaseError()))
                    }
            } catch (e: Exception) {
                continuation.resume(Response.Error(e))
            }
        }

    suspend fun updateRecipeInFavoritesHashmap(
        userID: String,
        documentId: String,
        hashMap: HashMap<String, Any>,
    ): Response<Boolean> {
        return try {
            println("----SERVHTTP_USER_CREATED_FOODICE updateFoodInFavorites FIREBASE --")

            // update needs the favorite to already exist; a missing document comes back as
            // Response.Error.
            mUserRef
                .document(userID)
                .collection("favoritos")
                .document(documentId)
                .update(hashMap)
                .await()

            Response.Success(true)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun uploadMealItemToDailyItems(
        userID: String,
        data: Pair<String, MainDashboardFragment>,
    ): Response<Boolean> {
        return try {
            // The daily record is keyed by data.first, so calls with the same key write to the
            // same document.
            val result = mUserRef
                .document(userID)
                .collection("dailyRecords")
                .document(data.first)

            result
                .set(data.second, PointerEffect.SET_OPTIONS)
                .await()
            Response.Success(true)
        } catch (e: Exception) {
            println(e)
            Response.Error(e)
        }
    }

    suspend fun updateMealItemInFavorites(
        userID: String,
        field: String,
        fieldValue: MainDashboardFragment,
        documentId: String,
    ): Response<String> {
        return try {
            println("----SERVICE updateMealItemInFavorites FIREBASE --")

            mUserRef
                .document(userID)
                .collection("favoritos")
                .document(documentId)
                .update(fieldValue, field).await()

            // Returns documentId so the caller can tell which favorite was changed.
            Response.Success(documentId)

        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    companion object
}
