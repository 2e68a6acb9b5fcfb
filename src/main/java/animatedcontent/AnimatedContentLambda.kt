package animatedcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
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
            9 -> runComposable(composer, changed) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    for (servings in listOf("0.5", "1", "1.5", "2", "3")) {
                        TextButton(onClick = { state.actionQuantityChange(servings) }) { Text(servings) }
                    }
                }
            }
            else -> throw IllegalArgumentException("AnimatedContentLambda: no content $kind")
        }
    }
}
