package app.meal.actions

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.meal.suggestions.MealSuggestionBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The meal plan sheet's composables in the compiled form ComposeContentLambda2 calls them in. */
object MealPlanComposables {

    /** [MealPlanSheet] (the meal-suggestion sheet's content, ComposeContentLambda2 kind 3). */
    @JvmStatic
    fun MealPlanSheet(
        meals: List<*>?,
        hasActiveIntent: Boolean,
        actionListener: MealSuggestionBottomSheet?,
        planModel: ComposeParams,
        suggestionRepo: BottomSheetBehavior<*>?,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) {
            app.meal.actions.MealPlanSheet(meals, hasActiveIntent, actionListener, planModel, suggestionRepo)
        }
    }
}
