/*
 * Runs as a coroutine body with no suspension point: when recipeState reports the quantity field
 * as unfocused, it pushes a copy with isEditingQuantity set to false to the view model, and it
 * does nothing while the field is focused.
 */
package app.recipe.detail

import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class QuantityFocusResetSuspend(@JvmField val recipeState: RecipeUiState, @JvmField val viewModel: RecipeViewModel, continuation: Continuation<*>?): Vj.i_2(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?>{
    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QuantityFocusResetSuspend(recipeState, viewModel, completion)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val completion: QuantityFocusResetSuspend = create(coroutineScope, continuation) as QuantityFocusResetSuspend
        // The body runs on a fresh instance from create, and invoke returns Unit rather than the
        // result of that call.
        completion.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        obj.getOrThrow()


        // Reads the recipeState captured at construction, so a focus change made after this
        // instance was created is not seen here.
        if (!recipeState.isQuantityFocused) {

            var newRecipeState: RecipeUiState = recipeState.copy(
                isEditingQuantity = false,
            )

            viewModel.updateUiState(newRecipeState)
        }

        return Unit
    }


}
