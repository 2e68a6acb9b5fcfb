package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import Vb.I_2
import com.google.firebase.firestore.DocumentSnapshot as m_2
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.c_2
import com.google.firebase.storage.ktx.storageMetadata
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElascticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import fc.e_2
import imaging.compressToJpeg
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

class RegularItemsServices(
    private val firebaseFunctions: e_2,
    private val firestoreInstance: FirebaseFirestore,
    private val elasticSearchTestApi: ElascticSearchTestApi,
    private val firebaseStorage: c_2
) {


    /**
     * Any exception, including a failed cast of the result to HashMap, is passed through
     * Errormanager rather than thrown to the caller.
     */
    suspend fun fetchRegularItemrating(data: HashMap<String,Any?>): Response<HashMap<*, *>?> {
        return try {
            println("====== fetchRegularItemrating ====== ")
            val result=firebaseFunctions.b(REGULAR_ITEM_RATING_GET).h(data).await()
            val dataResult = result.a as HashMap<*, *>
            Response.Success(dataResult)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }
    /**
     * Errors are only printed, so the caller gets no sign that the rating was not stored.
     */
    suspend fun insertRegularItemRating(toHashMap: HashMap<String, Any?>) {
        try {
            val result= firebaseFunctions.b(REGULAR_ITEM_RATING_SET).h(toHashMap).await()
            println("====== insertRegularItemRating ${result.a} hashamap $toHashMap =======")
        } catch (e: Exception) {
              e.printStackTrace()
        }
    }

    suspend fun fetchMealSuggestionsRecipes(data: HashMap<String, Any?>): Response<Any> {
        return try {
            val result = firebaseFunctions.b("recipeMealSuggestions").h(data).await()
            Response.Success(result.a)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }

    suspend fun fetchCustomServings(userID: String): Response<List<m_2>> {
        return try {
            println("====== fetchCustomServings=======")
            val result=
                firestoreInstance.a("Usuarios").p(userID).c(CREATED_SERVINGS).c().await()
            Response.Success(result.e())
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }

    //CRUD
    suspend fun createNewServing(userID: String, customServing: CustomServing): Response<Boolean> {
        return try {

            println("======== createNewServing=======")
            firestoreInstance.a("Usuarios").p(userID).c(CREATED_SERVINGS).o().g(customServing, I_2.b).await()
            Response.Success(true)
        } catch (e: Exception) {
            e.Errormanager(e)
        }
    }
    suspend fun updateCustomServing(userID:String, documentID:String,data:HashMap<String,Any?>):Response<Boolean>{
        return try {
            println("======= updateCustomServing $data ========")
            firestoreInstance.a("Usuarios").p(userID).c(CREATED_SERVINGS).p(documentID).i(data).await()
            Response.Success(true)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }
    suspend fun deleteCustomServing(userID: String, documentID: String): Response<Boolean> {
        return try {
            firestoreInstance.a("Usuarios").p(userID).c(CREATED_SERVINGS).p(documentID).d().await()
            Response.Success(true)
        } catch (e: Exception) {
            e.Errormanager(e)
        }
    }



    suspend fun saveGeassRecipeInShareCollection(data:RecipePlanItem): Response<String> {
        return try {

            // The same reference is kept for the write and for the returned value, so the result
            // refers to the document that was just written.
            val doc=firestoreInstance.a("ShareGeass").o()
            doc.g(data, I_2.b).await()
            Response.Success(doc.f())
            }  catch (e: Exception) {
            // Unlike the serving calls, errors here are returned raw, without Errormanager.
            Response.Error(e)
        }
    }

    suspend fun fetchGeassRecipeInShareCollection(documentId:String):Response<RecipePlanItem>{
        return try{
            val geassDoc=firestoreInstance.a("ShareGeass").p(documentId).e().await()
            // The cast is unchecked; if it fails, the exception is caught and returned as
            // Response.Error.
            val recipe=RecipePlanItem.fetchRecipePlanItemHashMap((geassDoc).f() as HashMap<String, Any?>)
            Response.Success(recipe)
        }
        catch (e: Exception){
            Response.Error(e)

        }
    }
    suspend fun updatePictureURLGeassRecipeInShareCollection(documentId:String,pictureURL:String){
        try{
            firestoreInstance.a("ShareGeass").p(documentId).i(mapOf("pictureURL" to pictureURL))
        }
        catch (e: Exception){

            Log.e("updatePictureURLGeassRecipeInShareCollection",e.message.toString())

        }
    }

    suspend fun draletoGeassUploadPhoto(bitmap: Bitmap, source:String, userID:String, quality:Int=100): Response<String> = suspendCoroutine { continuation ->
        try {

            // The timestamp uses a fixed UTC-5 offset, so the file name has the form
            // "<userID>-yyyy-MM-dd-HH:mm:ss.jpg". Two uploads by one user to the same folder
            // within one second get the same name.
            val date = Date()
            val dateFormat = try {
                date.toInstant()
                    .atZone(ZoneId.of("UTC-5"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm:ss"))
            } catch (e: Exception) {
                // LocalDateTime.now() uses the device clock and zone, and ZonedDateTime.of
                // attaches UTC-5 without converting it. This fallback matches the main branch only
                // when the device itself is at UTC-5.
                val now = LocalDateTime.now()
                ZonedDateTime.of(now, ZoneId.of("UTC-5")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH:mm:ss"))
            }


            println("updaloading draleto geass photo")
            // Only "success", "others" and "internal" map to a storage folder.
            val imgRef = when (source) {
                "success" -> firebaseStorage.c().a("GeassPhotos/Success/" + "$userID-$dateFormat.jpg")
                "others" -> firebaseStorage.c().a("GeassPhotos/ErrorOthers/" + "$userID-$dateFormat.jpg")
                "internal" -> firebaseStorage.c().a("GeassPhotos/ErrorInternal/" + "$userID-$dateFormat.jpg")
                else -> null
            }
            // Once the upload finishes, resolve the download URL of the stored photo
            val uploadTask = imgRef?.e(bitmap.compressToJpeg(quality))
                ?.a(null, Continuation { task ->
                    if (!task.isSuccessful) {
                        // Rethrowing makes the chained task fail with the upload's own exception
                        // instead of going on past a failed upload.
                        task.exception?.let {
                            throw it
                        }
                    }
                    imgRef.c()
                })
            uploadTask?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(Response.Success(task.result.toString()))
                }
            }?.addOnFailureListener {
                // message is nullable, and toString() on null gives the text "null", so the error
                // text is never null.
                continuation.resume(Response.Error(Failure.FirebaseError(it.message.toString())))
            }

        } catch (e: Exception){

            // This catches only exceptions thrown while the upload is being set up, not later task
            // failures.
            continuation.resume(Response.Error(e))
        }
    }

    suspend fun uploadTallariaAudioError(file: File, tallariaVoiceTypeError: String, fileName: String): Response<String> = suspendCoroutine { continuation ->
        try {
             val storageReference = firebaseStorage.c().a("tallariaVoiceAudios/${tallariaVoiceTypeError}/${fileName}")
             // The content type is always "audio/mp3", whatever the file holds.
             storageReference.putFile(Uri.fromFile(file), storageMetadata { contentType = "audio/mp3" })
                .a(null, Continuation { task ->
                    if (!task.isSuccessful) {
                        task.exception?.let {
                            throw it
                        }
                    }
                    storageReference.c()
                })
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        println("Tallaria VoiceError Uploaded Correctly")
                        // The shared URL is set before resuming, so it is already in place when
                        // the caller continues.
                        LazyUtils.tallariaErrorAudioUrl = it.result.toString()
                        continuation.resume(Response.Success(it.result.toString()))
                    }
                }.addOnFailureListener {
                    println("Tallaria VoiceError Failure")
                    b_2.a().b(Failure.TallariaErrorInternal)
                    b_2.a().b(it)
                }
        }catch (e:Exception){
            e.printStackTrace()
            b_2.a().b(Failure.TallariaErrorInternal)
            b_2.a().b(e)
        }
    }

    suspend fun updaloadByteArrayAudioTallariaVoice(data: HashMap<String, Any?>):Response<HashMap<*, *>?>{
        return try {
            val result=firebaseFunctions.b(TALLARIA_VOICE).h(data).await()
            println("====== updaloadByteArrayAudioTallariaVoice ${result.a} =======")
            // A result that is not a HashMap throws here and is handled by Errormanager.
            Response.Success(result.a as HashMap<*, *>)
        }  catch (e: Exception) {
            e.Errormanager(e)
        }
    }

    suspend fun barcodeNotFound(country: String, languages: String, barcodes: List<String>) {
        try {
            // The request key is "language" (singular), even though the parameter is named
            // languages.
            val data = hashMapOf(
                "country" to country,
                "language" to languages,
                "barcodes" to barcodes
            )
            println("====== barcodeNotFound $data =======")
            // The response is ignored, and failures are only printed.
            firebaseFunctions.b(BARCODE_NOT_FOUND).h(data).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object{
        /**
         * CREATED_SERVINGS is a Firestore subcollection name. The other constants are the names
         * passed to firebaseFunctions.
         */
        const val CREATED_SERVINGS = "createdServings"
        const val TALLARIA_VOICE = "tallariaVoice"
        const val BARCODE_NOT_FOUND = "barcodeNotFound"
        const val REGULAR_ITEM_RATING_GET = "getRegularItemRating"
        const val REGULAR_ITEM_RATING_SET = "rateRegularItem"
    }
}
