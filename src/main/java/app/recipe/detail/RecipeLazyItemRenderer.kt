package app.recipe.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import app.recipe.RecipeViewModel

// type selects the section: 0 insight button, 1 recipe image, else servings
class RecipeLazyItemRenderer(private val recipeViewModel: RecipeViewModel, private val uiState: MutableState<RecipeUiState>, private val type: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {


    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {

        // nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Skipping must end the group and return before any section is emitted.
            composer.skipToGroupEnd()
            return
        }

        when (type) {
            0 -> InsightButton(recipeViewModel, uiState.value, composer, 64)
            1 -> RecipeImage(recipeViewModel, uiState.value, composer, 8)
            else -> ServingsSection(recipeViewModel, uiState.value, composer, 8)
        }

    }


}
