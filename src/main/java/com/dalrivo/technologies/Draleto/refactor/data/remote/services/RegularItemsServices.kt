/*
 * Wraps the app's remote calls for regular-item ratings, meal suggestions, custom servings, shared
 * recipe plans, photo and audio uploads, and missing-barcode reports. Callable functions are
 * invoked by name with a map, and their returned data is passed back. Firestore is read and
 * written under Usuarios/{userID}/createdServings and the ShareGeass collection. Storage uploads
 * are bridged to coroutines with suspendCoroutine and Task listeners. Most methods wrap results in
 * Response and turn exceptions into error responses, while the rating insert, the picture URL
 * update and the barcode report only log failures.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.DocumentSnapshot as m_2
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage as c_2
import com.google.firebase.storage.ktx.storageMetadata
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import network.NetworkClient as e_2
import jb.compressToJpeg
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.tasks.await
import utils.LazyUtils
import yb.b_2

/**
 * All methods share these injected clients, so each call goes through the same Firestore, Storage
 * and callable-function instances.
 */
class RegularItemsServices(
    private val firebaseFunctions: e_2,
    private val firestoreInstance: FirebaseFirestore,
    private val elasticSearchTestApi: ElasticSearchTestApi,
    private val firebaseStorage: c_2
) {


    suspend fun fetchRegularItemrating(data: HashMap<String,Any?>): Response<HashMap<*, *>?> {
        return try {
            println("====== fetchRegularItemrating ====== ")
            // The getter callable receives the caller's map as is, and its result is cast to
            // HashMap, so a non-map reply throws inside the try and is handed to Errormanager.
            val result=firebaseFunctions.getHttpsCallable(REGULAR_ITEM_RATING_GET).call(data).await()
            val dataResult = result.data as HashMap<*, *>
            Response.Success(dataResult)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }
    /**
     * Returns nothing and only prints failures, so callers cannot tell whether the rating was
     * stored.
     */
    suspend fun insertRegularItemRating(toHashMap: HashMap<String, Any?>) {
        try {
            val result= firebaseFunctions.getHttpsCallable(REGULAR_ITEM_RATING_SET).call(toHashMap).await()
            println("====== insertRegularItemRating ${result.data} hashamap $toHashMap =======")
        } catch (e: Exception) {
              e.printStackTrace()
        }
    }

    suspend fun fetchMealSuggestionsRecipes(data: HashMap<String, Any?>): Response<Any> {
        return try {
            val result = firebaseFunctions.getHttpsCallable("recipeMealSuggestions").call(data).await()
            // The callable's data is returned untyped, so callers must cast it to whatever shape
            // the function sends.
            Response.Success(result.data)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }

    suspend fun fetchCustomServings(userID: String): Response<List<m_2>> {
        return try {
            println("====== fetchCustomServings=======")
            val result=
                firestoreInstance.collection("Usuarios").document(userID).collection(CREATED_SERVINGS).get().await()
            Response.Success(result.documents)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }

    //CRUD
    suspend fun createNewServing(userID: String, customServing: CustomServing): Response<Boolean> {
        return try {

            println("======== createNewServing=======")
            // document() with no id makes Firestore generate a new id, so each call adds a
            // separate serving even for identical data.
            firestoreInstance.collection("Usuarios").document(userID).collection(CREATED_SERVINGS).document().set(customServing, SetOptions.merge()).await()
            Response.Success(true)
        } catch (e: Exception) {
            e.Errormanager(e)
        }
    }
    suspend fun updateCustomServing(userID:String, documentID:String,data:HashMap<String,Any?>):Response<Boolean>{
        return try {
            println("======= updateCustomServing $data ========")
            // Unlike set, update fails when the document does not exist, so a wrong documentID
            // comes back as an error response.
            firestoreInstance.collection("Usuarios").document(userID).collection(CREATED_SERVINGS).document(documentID).update(data).await()
            Response.Success(true)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }
    suspend fun deleteCustomServing(userID: String, documentID: String): Response<Boolean> {
        return try {
            // A Firestore delete also completes when the document is absent, so Success(true) does
            // not prove that anything was removed.
            firestoreInstance.collection("Usuarios").document(userID).collection(CREATED_SERVINGS).document(documentID).delete().await()
            Response.Success(true)
        } catch (e: Exception) {
            e.Errormanager(e)
        }
    }



    suspend fun saveGeassRecipeInShareCollection(data:RecipePlanItem): Response<String> {
        return try {

            // The auto-id reference is created before the write so its id can be returned as the
            // share key that the fetch and picture-update methods take.
            val doc=firestoreInstance.collection("ShareGeass").document()
            doc.set(data, SetOptions.merge()).await()
            Response.Success(doc.id)
            }  catch (e: Exception) {
            // Exceptions here are wrapped directly in Response.Error instead of going through
            // Errormanager as in the serving methods.
            Response.Error(e)
        }
    }

    suspend fun fetchGeassRecipeInShareCollection(documentId:String):Response<RecipePlanItem>{
        return try{
            val geassDoc=firestoreInstance.collection("ShareGeass").document(documentId).get().await()
            // A missing document has null data, and the cast then throws, so an unknown id is
            // reported as Response.Error.
            val recipe=RecipePlanItem.fetchRecipePlanItemHashMap((geassDoc).data as HashMap<String, Any?>)
            Response.Success(recipe)
        }
        catch (e: Exception){
            Response.Error(e)

        }
    }
    suspend fun updatePictureURLGeassRecipeInShareCollection(documentId:String,pictureURL:String){
        try{
            // Only the pictureURL field is changed, and errors are logged under the method name
            // rather than returned.
            firestoreInstance.collection("ShareGeass").document(documentId).update(mapOf("pictureURL" to pictureURL)).await()
        }
        catch (e: Exception){

            Log.e("updatePictureURLGeassRecipeInShareCollection",e.message.toString())

        }
    }

    /**
     * The Task result is turned into a suspending Response by resuming the continuation from the
     * listeners, and quality defaults to 100 before it is passed to compressToJpeg.
     */
    suspend fun draletoGeassUploadPhoto(bitmap: Bitmap, source:String, userID:String, quality:Int=100): Response<String> = suspendCoroutine { continuation ->
        try {

            val date = Date()
            // The timestamp is formatted at a fixed UTC-5 offset with the pattern
            // year-month-day-hour:minute:second. The fallback reads the device's local wall time
            // and labels it UTC-5 without converting it.
            val dateFormat = try {
                date.toInstant()
                    .atZone(ZoneId.of("UTC-5"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm:ss"))
            } catch (e: Exception) {
                val now = LocalDateTime.now()
                ZonedDateTime.of(now, ZoneId.of("UTC-5")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm:ss"))
            }


            println("updaloading draleto geass photo")
            // The source selects the folder: "success" goes to Success, "others" to ErrorOthers
            // and "internal" to ErrorInternal. The file is named userID-timestamp.jpg, so two
            // uploads by one user within the same second target the same path.
            val imgRef = when (source) {
                "success" -> firebaseStorage.reference.child("GeassPhotos/Success/" + "$userID-$dateFormat.jpg")
                "others" -> firebaseStorage.reference.child("GeassPhotos/ErrorOthers/" + "$userID-$dateFormat.jpg")
                "internal" -> firebaseStorage.reference.child("GeassPhotos/ErrorInternal/" + "$userID-$dateFormat.jpg")
                else -> null
            }
            // Once the upload finishes, resolve the download URL of the stored photo
            val uploadTask = imgRef?.putBytes(bitmap.compressToJpeg(quality))
                ?.continueWithTask(Continuation { task ->
                    if (!task.isSuccessful) {
                        // Rethrowing the upload failure makes the continued task fail, so
                        // downloadUrl is only requested after a successful upload.
                        task.exception?.let {
                            throw it
                        }
                    }
                    imgRef.downloadUrl
                })
            // A successful chain resumes through the complete listener, and a failed one resumes
            // through the failure listener, so each outcome resumes once.
            uploadTask?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(Response.Success(task.result.toString()))
                }
            }?.addOnFailureListener {
                continuation.resume(Response.Error(Failure.FirebaseError(it.message.toString())))
            }

        } catch (e: Exception){

            // Exceptions thrown while the upload is being built, before any listener is attached,
            // resume the coroutine with the raw exception.
            continuation.resume(Response.Error(e))
        }
    }

    suspend fun uploadTallariaAudioError(file: File, tallariaVoiceTypeError: String, fileName: String): Response<String> = suspendCoroutine { continuation ->
        try {
             // The audio goes to tallariaVoiceAudios/{error type}/{fileName} with content type
             // audio/mp3, so the caller's fileName alone decides whether an earlier upload of the
             // same type is replaced.
             val storageReference = firebaseStorage.reference.child("tallariaVoiceAudios/${tallariaVoiceTypeError}/${fileName}")
             storageReference.putFile(Uri.fromFile(file), storageMetadata { contentType = "audio/mp3" })
                .continueWithTask(Continuation { task ->
                    if (!task.isSuccessful) {
                        task.exception?.let {
                            throw it
                        }
                    }
                    storageReference.downloadUrl
                })
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        println("Tallaria VoiceError Uploaded Correctly")
                        // The URL is stored in LazyUtils before the coroutine resumes, so code
                        // reading that field after this call returns sees the new value.
                        LazyUtils.tallariaErrorAudioUrl = it.result.toString()
                        continuation.resume(Response.Success(it.result.toString()))
                    }
                }.addOnFailureListener {
                    println("Tallaria VoiceError Failure")
                    // On failure, b_2.a().b is called twice, first with TallariaErrorInternal and
                    // then with the exception, before the error response is returned.
                    b_2.a().b(Failure.TallariaErrorInternal)
                    b_2.a().b(it)
                    continuation.resume(Response.Error(Failure.FirebaseError(it.message.toString())))
                }
        }catch (e:Exception){
            e.printStackTrace()
            b_2.a().b(Failure.TallariaErrorInternal)
            b_2.a().b(e)
            continuation.resume(Response.Error(e))
        }
    }

    suspend fun updaloadByteArrayAudioTallariaVoice(data: HashMap<String, Any?>):Response<HashMap<*, *>?>{
        return try {
            val result=firebaseFunctions.getHttpsCallable(TALLARIA_VOICE).call(data).await()
            println("====== updaloadByteArrayAudioTallariaVoice ${result.data} =======")
            // The reply of the tallariaVoice callable is cast to HashMap, so any other shape ends
            // in the catch.
            Response.Success(result.data as HashMap<*, *>)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }

    suspend fun barcodeNotFound(country: String, languages: String, barcodes: List<String>) {
        try {
            // The languages argument is sent under the singular key "language". The callable's
            // reply is ignored, and failures are only printed.
            val data = hashMapOf(
                "country" to country,
                "language" to languages,
                "barcodes" to barcodes
            )
            println("====== barcodeNotFound $data =======")
            firebaseFunctions.getHttpsCallable(BARCODE_NOT_FOUND).call(data).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * These names of the Firestore subcollection and callable functions are shared by the methods
     * above.
     */
    companion object{
        const val CREATED_SERVINGS = "createdServings"
        const val TALLARIA_VOICE = "tallariaVoice"
        const val BARCODE_NOT_FOUND = "barcodeNotFound"
        const val REGULAR_ITEM_RATING_GET = "getRegularItemRating"
        const val REGULAR_ITEM_RATING_SET = "rateRegularItem"
    }
}
