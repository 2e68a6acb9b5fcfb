package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.firebase.firestore.DocumentSnapshot

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerData

import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

// Meal-related calls that read, write and report data in Firestore
// and through the cloud functions.
class MealsServices @Inject constructor(
    private val mFirestore : FirebaseFirestore,
    private val mFirebaseFunctions: FirebaseFunctions,
    @ApplicationContext  val mContext: Context
)

{

    /**
     * Root of the per-user documents; favourites are nested beneath each user ID.
     */
    private val mUserRef = mFirestore.collection("usuarios")

    /**
     * A missing document still yields Success, with a snapshot whose exists() is false. Callers
     * must check it.
     */
    suspend fun getLikesDislikesRegularItemsStats(objectId: String): Response<DocumentSnapshot> {
        return try {
            println("========= getLikesDislikesRegularItemsStats =======")

            // Obtiene una referencia al documento de la colección y convierte la respuesta a un Task
            val task = mFirestore.collection("RegularItemsStats").document(objectId).get()
            // Espera el resultado de la consulta
            val result = task.await()
            // Retorna el documento obtenido como una instancia de DocumentSnapshot
            Response.Success(result)
        } catch (e: Exception){
            e.printStackTrace()
            Response.Error(e)
        }
    }
    /**
     * Failures are only printed. The caller cannot tell whether the record was written.
     */
    suspend fun insertNewPlannerFail(plannerData: PlannerData) {
        try {
            // Referencia a la colección
            val collectionReference = mFirestore.collection("PlannerFail")

            // Crear un documento con ID automático y establecer los datos
            collectionReference.document().set(plannerData).await()

        } catch (e: Exception) {
            // Si ocurre un error, imprimir la traza
            e.printStackTrace()
        }
    }

    /**
     * Failures are only printed. The caller cannot tell whether the record was written.
     */
    suspend fun insertNewPlannerSucess(plannerData: PlannerData) {
        try {
            // Referencia a la colección
            val collectionReference = mFirestore.collection("PlannerSuccess")

            // Crear un documento con ID automático y establecer los datos
            collectionReference.document().set(plannerData).await()

        } catch (e: Exception) {
            // Si ocurre un error, imprimir la traza
            e.printStackTrace()
        }
    }
    /**
     * Errors are returned without logging, unlike the cloud function variant.
     */
    suspend fun insertUploadedProduct(data: MutableMap<String, Any>): Response<Boolean> {
        return try {

            println("----SERVICE insertUploadedProduct FIREBASE --")

            // Add a new document with a generated ID
            val idDoc = mFirestore.collection("ImagenesProductosUsuarios")
                .document()
                .id
            // The ID is generated locally before the write, so the stored document carries its own
            // ID. This mutates the caller's map.
            data["idDocumentoProductoUsuario"] = idDoc
            mFirestore.collection("ImagenesProductosUsuarios")
                .document(idDoc)
                .set(data)
                .await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
    suspend fun insertUploadedProductCloudFunction(data: MutableMap<String, Any>): Response<Boolean> {
        return try {

            println("==== SERVICE insertUploadedProduct FIREBASE ${data} ====")

            // The callable's returned data is only logged. Success means the call completed
            // without throwing.
            val result = mFirebaseFunctions.getHttpsCallable("userProductUpload").call(data).await()
            println("insertUploadedProductCloudFunction")
            println(result.data)
            Response.Success(true)
        } catch (e: Exception) {
            println("insertUploadedProductCloudFunction ------")
            e.printStackTrace()
            Response.Error(e)
        }
    }
    suspend fun reportBrand(hashMap: HashMap<String,Any>): Response<Boolean> {
        return try {
            println("----SERVICE scan Food label FIREBASE --")
            // Each report gets a fresh auto-ID document, so repeated reports are never merged.
            mFirestore.collection("ReportBrand")
                .document()
                .set(hashMap).
                await()
            Response.Success(true)
        } catch (e: Exception) {
            Log.e("Error","fail",e)
            Response.Error(e)
        }
    }
    suspend fun reportFoodName(hashMap: HashMap<String, Any>): Response<Boolean> {
        return try {
            println("----SERVICE scan Food label FIREBASE --")
            mFirestore.collection("ReportBrand")
                .document()
                .set(hashMap).
                await()
            Response.Success(true)
        } catch (e: Exception) {
            Log.e("Error","fail",e)
            Response.Error(e)
        }
    }
    /**
     * Failures are only printed, and each call adds a new auto-ID document.
     */
    suspend fun reportPlannerFailV2(data:HashMap<String,Any>){
        try {
            // Referencia a la colección
            val collectionReference = mFirestore.collection("ReportPlannerDayFailV2")

            // Crear un documento con ID automático y establecer los datos
            collectionReference.document().set(data).await()

        } catch (e: Exception) {
            // Si ocurre un error, imprimir la traza
            e.printStackTrace()
        }
    }
    suspend fun saveFoodInFavorities(userID: String, hashMap: HashMap<String,Any>): Response<String> {
        return try {
            println("----SERVICE saveFoodInFavorities FIREBASE --")
            // Add a new document with a generated ID
            val newDocumentId = mFirestore.collection("favoritos")
                .document().id
            mUserRef.document(userID)
                .collection("favoritos")
                .document(newDocumentId)
                .set(hashMap)
                .await()
            Response.Success(newDocumentId)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
