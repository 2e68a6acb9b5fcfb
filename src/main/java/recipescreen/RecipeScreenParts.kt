package recipescreen

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/** The recipe detail header's dimensions; [spacing] is read and not used (ComposeContentLambda kind 7). */
object RecipeDimens {
    val spacing: Float = 0f
}

/**
 * The recipe detail header's round icon button (ComposeContentLambda kind 7), as the food's
 * (clicks.ViewClickLambda): the tap is felt and nothing else changes; no file tells more.
 */
class RecipeClickLambda(
    @Suppress("unused") private val viewModel: RecipeViewModel,
    @Suppress("unused") private val state: MutableState<Any?>,
    private val view: View,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        return Unit
    }
}

/**
 * The effect keyed on the recipe quantity field's focus (ComposeContentLambda kind 8). What it does
 * on a change no file tells; the focus itself reaches the UI state through quantity.QuantityFocusLambda.
 */
class QuantityFocusEffect(
    @Suppress("unused") private val state: RecipeUiState,
    @Suppress("unused") private val viewModel: RecipeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    /** The effect's body in compiled form (scope, continuation): it finishes at once. */
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
