package app.database

import android.net.Uri
import app.sync.RegularItemsFacade
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Gives a recipe a new picture (DatabaseViewModel.updateRecipeImage, written from that caller):
 * the image is uploaded to the users' recipe pictures in Storage
 * (MealsServices.uploadRecipeImageToStorageAndGetLink, under the user's id and the recipe's
 * document id), the recipe takes its link, and a recipe the user created also has the link written
 * on its document among the user's recipes ("pictureUrl", the field name the favorites documents
 * use for the recipe's properties). Answers the recipe with its new picture.
 */
class RecipeImageUpdater(
    private val items: RegularItemsFacade,
    private val users: UserRepository,
) {
    suspend fun execute(imageUri: Uri, recipe: Recipe, isCreatedByUser: Boolean): Response<Recipe> {
        val userId = users.getCurrentUser()?.userID ?: return Response.Error(Failure.DataNotFound())
        val documentId = recipe.firestoreId?.takeIf { it.isNotEmpty() } ?: return Response.Error(Failure.DataNotFound())
        val link = when (val upload = items.mealsServices.uploadRecipeImageToStorageAndGetLink(imageUri, documentId, userId)) {
            is Response.Success -> upload.data
            is Response.Error -> return Response.Error(upload.failure)
        }
        recipe.pictureUrl = link
        if (isCreatedByUser) {
            val saved = items.updateRecipeInFavorites(documentId, hashMapOf<String, Any?>("pictureUrl" to link))
            if (saved is Response.Error) return Response.Error(saved.failure)
        }
        return Response.Success(recipe)
    }
}

/** The recipe picture step of the database view model's recipe sheets. */
val DatabaseViewModel.updateRecipeImageUseCase: RecipeImageUpdater
    get() = RecipeImageUpdater(regularItemsFacade, userRepository)
