@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recipecontent

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.recipe.RecipeViewModel
import app.recipe.detail.ServingsSection
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The content of the constraint layout in the recipe's bottom panel (app.ui.compose2.ComposeScreenLambda
 * kind 3), in compiled form, as ConstraintLayout builds it: the scope is reset, the content is drawn, and
 * [onHelpersChanged] runs when the scope's helpers changed. [kind] 2 draws the recipe's servings
 * (ServingsSection: the number of servings typed and the serving picked), as the food's panel draws its
 * quantity (app.databasetab.FoodQuantityContent).
 */
class ConstraintContentLambda(
    private val scope: Any?,
    private val onHelpersChanged: () -> Unit,
    private val state: RecipeUiState,
    private val viewModel: RecipeViewModel,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val layoutScope = scope as ConstraintLayoutScope
        val previousHelpersHashCode = layoutScope.helpersHashCode
        layoutScope.reset()
        when (kind) {
            2 -> ServingsSection(viewModel, state, composer, 8)
            else -> throw IllegalArgumentException("ConstraintContentLambda: no content $kind")
        }
        if (layoutScope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
    }
}
