/*
 * Builds per-state animation specs and a list footer from one size value, which the color spec
 * uses as a tween duration in milliseconds.
 */
package app.animatedtext

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LetterAnimationLambda(
    private val size: Int
) {
    // Switching between Visible and Highlighting takes half the time of other changes
    val colorSpec: @Composable Transition.Segment<LetterState>.() -> FiniteAnimationSpec<Color> = {
        when {
            // Integer division halves the duration. For example, size 11 gives 5 ms for these two
            // changes and 11 ms for any other change.
            initialState == LetterState.Visible && targetState == LetterState.Highlighting -> tween(
                size / 2
            )

            initialState == LetterState.Highlighting && targetState == LetterState.Visible -> tween(
                size / 2
            )

            else -> tween(size)
        }
    }

    /**
     * Adds a 75 dp spacer only when size is 11; any other size renders nothing.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        if (size == 11) {
            Spacer(modifier = Modifier.height(75.dp))
        }
    }
}
