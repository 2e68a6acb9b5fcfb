package app.recipe

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The recipe sheet's flow collectors under the minifier's name, one [kind] each:
 * 4 the sheet's detail draws each state of its recipe (collectRecipeSelection).
 */
class CoachBottomSheet(
    private val sheet: RecipeBottomSheet,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> (value as? RecipeUiState)?.let { sheet.render(it) }
            else -> throw IllegalArgumentException("CoachBottomSheet kind $kind")
        }
    }
}
