package app.meal.actions

import androidx.compose.runtime.MutableState
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** [DatabaseViewModel.registerRecipe] under the name the suggestions sheet's add calls (the recipe added to several days). */
fun DatabaseViewModel.saveRecipe(recipe: Recipe, source: Any?) = registerRecipe(recipe, source)

/** The sheet's dismiss listener (kind 0: the add's loading state [state] ends when its alert closes). */
class ChangeListener(private val state: MutableState<Boolean>, private val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        state.value = false
        return Unit
    }
}
