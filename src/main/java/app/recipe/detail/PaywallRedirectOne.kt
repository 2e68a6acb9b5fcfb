/*
 * Runs as a coroutine body that first calls wl.D_2.n with 400L, then pushes to RecipeViewModel a
 * copy of recipeState carrying recipeId in argRecipe with isPaywallRecipe set to true, and only
 * then invokes the state's navigateToPaywall. create binds a fresh instance to a completion,
 * invoke runs invokeSuspend on that new instance, and label tells invokeSuspend whether it is
 * entering at 0 or resuming at 1.
 */
package app.recipe.detail

import app.recipe.RecipeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class PaywallRedirectOne(
    @JvmField val viewModel: RecipeViewModel,
    @JvmField val recipeState: RecipeUiState,
    @JvmField val recipeId: String,
    continuation: Continuation<*>?,
) : Vj.i_2(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * label is set to 1 before the call, so a resume after COROUTINE_SUSPENDED skips the call and
     * only checks the result; any other value throws IllegalStateException.
     */
    @JvmField var label: Int = 0

    override fun create(
        obj: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> =
        PaywallRedirectOne(
            viewModel = viewModel,
            recipeState = recipeState,
            recipeId = recipeId,
            continuation = completion,
        )

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val job = create(coroutineScope, continuation) as PaywallRedirectOne

        return job.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED

        when(this.label) {
            0 -> {
                obj.getOrThrow()

                // Wait briefly before opening the paywall
                label = 1
                if (wl.D_2.n(400L, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val newRecipeState: RecipeUiState = recipeState.copy(
            argRecipe = recipeId,
            isPaywallRecipe = true,
        )
        viewModel.updateUiState(newRecipeState)
        recipeState.navigateToPaywall.invoke()

        return Unit
    }
}
