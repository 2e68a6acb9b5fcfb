package animatedcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.shared.QuantityChoices
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/**
 * The content app.ui.compose2.ComposeScreenLambda kind 3 shows in AnimatedVisibility, in compiled form:
 * [kind] 9 is the panel over the keyboard while the recipe's quantity is typed, common numbers of
 * servings each of which becomes the quantity (actionQuantityChange), as typing it would (the food's
 * app.shared.QuantityInputPanel does the same for a food).
 */
class AnimatedContentLambda(private val state: RecipeUiState, private val kind: Int) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            9 -> runComposable(composer, changed) { QuantityChoices { servings -> state.actionQuantityChange(servings) } }
            else -> throw IllegalArgumentException("AnimatedContentLambda: no content $kind")
        }
    }
}
