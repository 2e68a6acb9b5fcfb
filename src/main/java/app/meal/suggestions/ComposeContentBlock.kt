/*
 * Puts the sheet's Compose content into the composeView of its view binding.
 */
package app.meal.suggestions

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.ComposeContentLambda2

class ComposeContentBlock(private val owner: MealSuggestionBottomSheet) {
    suspend operator fun invoke(){
        // The binding must exist when this runs; a null binding throws from the !!.
        val activity = owner.binding!!
        val composable1 = composableLambdaInstance(1476847491, true, ComposeContentLambda2(owner, 3))
        activity.composeView.setContent { composable1.invoke(currentComposer, 0) }
    }

}
