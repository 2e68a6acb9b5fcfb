/*
 * Posts a DataObserver event, inserts the item through the repository, then loads the rating of
 * the inserted object's id.
 */
package app.recipe

import androidx.lifecycle.viewModelScope
import app.usecase.InsertRegularItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun submitAndLoadRecipe(viewModel: RecipeListViewModel, objectData: InsertRegularItemData) {
    viewModel.postEvent(DataObserver())
    viewModel.repository.api.insertRegularItem(objectData)
    val recipeId = objectData.objectId
    // The rating load runs in viewModelScope on IO, so this function returns without awaiting it.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        loadRecipeRating(viewModel, recipeId)
    }
}
