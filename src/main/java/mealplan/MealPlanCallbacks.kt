package mealplan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The meal plan's fixed border contents (the compiled form's singleton lambdas, which capture
 * nothing): PlanComposableLambda cases 5 and 8 draw the animated border around them. Nothing tells
 * what they held besides being content without arguments, so each is an empty box filling the
 * border.
 */
object MealPlanCallbacks {
    val firstBorderContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }

    val secondBorderContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }
}
