package app.recipe.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import app.recipe.RecipeViewModel
import badges.BadgeStateStore
import callbacks.RecipeScreenCallbacks
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The recipe detail's scrolling list (RecipeDetailContent): the recipe's items as
 * RecipeLazyColumnContent lists them from [recipeState], the feedback item while [isExpanded].
 * [recipeId] is the ingredient the list centres on, [imageHolder] the store of the recipe's picture.
 */
class RecipeDetailListContent(
    private val isExpanded: Boolean,
    private val viewModel: RecipeViewModel,
    private val imageHolder: BadgeStateStore,
    private val recipeState: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val user: User,
    private val recipeId: String?,
    private val density: Density,
) : Function1<LazyListScope, Unit> {

    private val percentage = mutableStateOf<Int?>(null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        RecipeLazyColumnContent(
            isExpanded, viewModel, RecipeScreenCallbacks(), recipeState as MutableState<RecipeUiState>, percentage,
            user, user.preferences?.metricPreferences?.massVolumeUnit, density,
        ).invoke(scope)
    }
}
