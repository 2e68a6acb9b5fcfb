package inputs

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState

/** The recipe quantity field's edit (ComposeContentLambda kind 8, [kind] 11): the field keeps the new value. */
class ValueChangeLambda(
    @Suppress("unused") private val state: RecipeUiState,
    private val valueState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        valueState.value = value
        return Unit
    }
}
