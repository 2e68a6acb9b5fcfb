package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import Vb.I_2
import Vb.f_2
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import fc.e_2
import kotlinx.coroutines.tasks.await
import java.util.HashMap

class MealsServices(
    private val mFirestore: FirebaseFirestore,
    private val mFirebaseFunctions: e_2,
    private val mUserRef: f_2)  {

    suspend fun updateFoodDocumentWithCountLikes(
        objectId: String,
        likes: Int,
        dislikes: Int
    ): Response<Boolean> {
        // Every failure, including one thrown while awaiting a write, is returned as
        // Response.Error instead of reaching the caller.
        return try {
            println("----SERVICE updateFoodDocumentWithCountLikes FIREBASE --")
            val dataUpdate = hashMapOf(
                "likes" to likes,
                "dislikes" to dislikes
            )

            // Revisar si el documento existe
            when (val fetchResponse = fetchFoodDocumentSnapshot(objectId)) {
                is Response.Success -> {
                    val documentSnapshot = fetchResponse.data

                    // The snapshot check picks one of two write calls; both target the same
                    // objectId in "alimentosFirebase" with the same likes and dislikes map.
                    if(documentSnapshot.c()) { // si existe el documento
                        println("FOOD EXIST")
                        mFirestore.a("alimentosFirebase")
                            .p(objectId)
                            .i(dataUpdate)
                            .await()
                    }else{ // si no existe el documento
                        println("FOOD NOT EXIST")
                        mFirestore.a("alimentosFirebase")
                            .p(objectId)
                            .g(dataUpdate, I_2.b)
                            .await()
                    }
                    Response.Success(true)
                }
                is Response.Error -> {
                    // A failed fetch is passed back unchanged and no write is attempted.
                    return fetchResponse
                }
            }
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    suspend fun saveFoodInFilteredCollection(hashMap:HashMap<String,Any>):Response<Boolean>{
        return try {
            println("----SERVICE saveFoodInFilteredCollection FIREBASE --")
            Log.d("hashMap","${hashMap}")
            mFirebaseFunctions
                .b("userUpload")
                .h(hashMap).await()
            Response.Success(true)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    suspend fun saveMealItemInFavorites(userID:String,hashMap:HashMap<String,Any>):Response<String>{
        return try {
            println("----SERVICE saveMealItemInFavorites FIREBASE --")
            // The reference is built once and kept, so the value read from it after the write
            // refers to the same document the map went to.
            val docIdRef = mUserRef
                .p(userID)
                .c("favoritos").o()
            docIdRef.g(hashMap,I_2.b).await()
            Log.d("saveOrDeleteInFavorites","---- save in firebase ---")
            Response.Success(docIdRef.f())
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    suspend fun updateAllDataMealItemInFavorites(userID:String,hashMap:HashMap<String,Any>,documentId:String):Response<String>{
        return try {
            println("----SERVICE saveMealItemInFavorites FIREBASE --")
            Log.d("saveOrDeleteInFavorites","---- update in firebase ---")
            // Unlike saveMealItemInFavorites, the caller supplies documentId, so this writes to a
            // known entry under "favoritos" rather than a newly built reference.
            val docRef = mUserRef
                .p(userID)
                .c("favoritos")
                .p(documentId)

            docRef.g(hashMap,I_2.b).await()
            Response.Success(docRef.f())
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    suspend fun updateFoodInFavorites(
        userID: String,
        foodDocumentId:String,
        hashMap:HashMap<String,Any>
    ): Response<Boolean> {
        return try {
            println("----SERVHTTP_USER_CREATED_FOODICE updateFoodInFavorites FIREBASE --")
            mUserRef
                .p(userID)
                .c("favoritos")
                .p(foodDocumentId)
                .i(hashMap).await()
            Response.Success(true)
        }catch (e: Exception){
            Response.Error(e)
        }
    }

    suspend fun scanFoodLabel(hashMap:HashMap<String,Any>):Response<HashMap<*,*>>{
        return try {
            println("----SERVICE scan Food label FIREBASE --")
            val dataResponse= mFirebaseFunctions
                .b("scanNutritionLabel")
                .h(hashMap).await()
            // If the function result is not a HashMap, the cast throws and the catch turns it into
            // Response.Error.
            val hashMapResult = dataResponse.a as HashMap<*,*>
            Response.Success(hashMapResult)
        }catch (e:Exception){
            Response.Error(e)
        }
    }

    suspend fun scanFoodPackage(hashMap:HashMap<String,Any>):Response<HashMap<*,*>>{
        return try {
            println("----SERVICE scan Food package FIREBASE --")
            val dataResponse= mFirebaseFunctions.b("scanFoodPackage").h(
                hashMap
            ).await()
            // Same cast as in scanFoodLabel; a result of another type ends up as Response.Error.
            val hashMapResult = dataResponse.a as HashMap<*,*>
            Response.Success(hashMapResult)
        }catch (e:Exception){
            Response.Error(e)
        }
    }

    suspend fun setLikesDislikesRegularItemsStats(objectId:String,data:HashMap<String,Int>):Response<Boolean>{
        return try {
            // The write uses the same second argument as the branch for a missing food document.
            mFirestore.a("RegularItemsStats")
                .p(objectId)
                .g(data, I_2.b)
                .await()
            Response.Success(true)
        }catch (e:Exception){
            Response.Error(e)
        }
    }
}
