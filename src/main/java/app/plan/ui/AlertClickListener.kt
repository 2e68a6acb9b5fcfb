package app.plan.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The plan rows' fixed border contents (the compiled form's singleton lambdas, which capture
 * nothing): PlanComposableLambda cases 0 and 3 draw the animated border around them. Nothing tells
 * what they held besides being content without arguments, so each is an empty box filling the
 * border.
 */
object AlertClickListener {
    val firstBorderContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }

    val secondBorderContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }
}
