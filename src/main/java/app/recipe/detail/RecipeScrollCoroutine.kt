package app.recipe.detail

import android.util.Log
import androidx.compose.runtime.MutableState
import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Coroutine for handling recipe scroll interactions.
 * @param viewModel The RecipeViewModel instance.
 * @param pagerState The pager state instance.
 * @param hideKeyboard Flag indicating whether to hide keyboard on pager state dragging.
 * @param uiState The UI state of the RecipeViewModel.
 * @param isDraggedByUser State indicating if the pager is being dragged by the user.
 */
fun recipeScrollCoroutine(
    viewModel: RecipeViewModel,
    pagerState: LazyListState,
    hideKeyboard: Boolean,
    uiState: MutableState<RecipeUiState>,
    isDraggedByUser: MutableState<Boolean>,
) {
    // Update current item index from the pager state
    val indentedConstructorArgumentValues = uiState.value.copy(
        currentItemIndex = pagerState.firstVisibleItemIndex
    )
    // Built from uiState.value, so every other field keeps its current value; only
    // currentItemIndex changes.
    viewModel.updateUiState(indentedConstructorArgumentValues)

    Log.d("RecipeScroll", "isDraggedByUser -> ${isDraggedByUser.value}")

    // Hide keyboard if required and pager is being dragged by the user
    if (hideKeyboard && isDraggedByUser.value)
        // Runs only when the caller asks for it and a user drag is in progress; page changes made
        // without a user drag leave the keyboard alone.
        uiState.value.actionHideKeyboard.invoke()
}
