package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import network.NetworkClient

/**
 * Recipes: the recipe documents of "recetasFirebase" and the recipe search of the search API.
 * The constructor order is RecipeService_Factory's.
 */
class RecipeService(
    private val firebaseFunctions: NetworkClient,
    private val firestoreInstance: FirebaseFirestore,
    val elasticSearchTestApi: ElasticSearchTestApi
) {

    private val recipesRef = firestoreInstance.collection(RECIPES_COLLECTION)

    /** One recipe document as its field map, or DataNotFound. */
    suspend fun fetchRecipe(objectId: String): Response<Map<String, Any?>> = try {
        val document = recipesRef.document(objectId).get().await()
        val data = document.data
        if (data == null) Response.Error(Failure.DataNotFound()) else Response.Success(data)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The recipes whose ids are given, in that order; ids without a document are left out. */
    suspend fun fetchRecipes(objectIds: List<String>): Response<List<Map<String, Any?>>> = try {
        Response.Success(objectIds.mapNotNull { id -> recipesRef.document(id).get().await().data })
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** The recipes as JSON text from the callable that serves them in bulk. */
    suspend fun fetchJsonRecipes(params: Map<String, Any?>): Response<Any?> = try {
        Response.Success(firebaseFunctions.getHttpsCallable("fetchJsonRecipes").call(params).await().data)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    companion object {
        const val RECIPES_COLLECTION = "recetasFirebase"
    }
}
