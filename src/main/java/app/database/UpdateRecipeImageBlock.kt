/*
 * Uploads a new recipe image through the use case. On success, it copies the recipe's pictureUrl
 * into the UI state and signals recipeImageUpdated. An error is only logged, and no state changes.
 */
package app.database

import android.net.Uri
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

internal suspend fun DatabaseViewModel.updateRecipeImage(
    imageUri: Uri,
    recipe: Recipe,
    isCreatedByUser: Boolean,
    uiState: RecipeUiState,
) {
    when (val response = updateRecipeImageUseCase.execute(imageUri, recipe, isCreatedByUser)) {
        is Response.Success -> {
            Log.d("Success", "success updateRecipeCreatedByUserImage ${response.data.pictureUrl}")
            Log.d("Success", "success updateRecipeCreatedByUserImage2 ${recipe.pictureUrl}")

            // The URL is taken from the passed recipe rather than from response.data. Nothing is
            // copied when uiState.recipe is null.
            uiState.recipe?.pictureUrl = recipe.pictureUrl
            // postValue allows this call from a background coroutine, and observers receive true
            // on the main thread.
            recipeImageUpdated.postValue(true)
        }

        is Response.Error -> Log.e("Error", "fail updateRecipeCreatedByUserImage")
    }
}
