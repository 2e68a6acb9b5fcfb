package app.meal.suggestions

import androidx.compose.runtime.internal.composableLambdaInstance

class ComposeContentBlock(private val owner: MealSuggestionBottomSheet) {
    suspend operator fun invoke(){
        // binding must be set before this runs. setContent replaces any content shown before.
        val activity = owner.binding!!
        val composable1 = composableLambdaInstance(1476847491, true, ComposeContentLambda2(owner))
        activity.composeView.setContent(composable1)
    }

}
