// Readable names the decompiler made up for the Compose animation API a Navigation 3 NavDisplay's
// transition specs use (package transition): NavTransitions.enter/exit are slideInHorizontally and
// slideOutHorizontally with the offset function the minified code passes (a one-argument function
// object that maps the full width to the offset).
package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

object NavTransitions {
    /** slideInHorizontally(animationSpec, initialOffsetX): [offset] maps the full width to the start offset. */
    @JvmStatic
    fun enter(animationSpec: FiniteAnimationSpec<IntOffset>, offset: (Int) -> Any?): EnterTransition =
        slideInHorizontally(animationSpec) { fullWidth -> offset(fullWidth) as Int }

    /** slideOutHorizontally(animationSpec, targetOffsetX): [offset] maps the full width to the end offset. */
    @JvmStatic
    fun exit(animationSpec: FiniteAnimationSpec<IntOffset>, offset: (Int) -> Any?): ExitTransition =
        slideOutHorizontally(animationSpec) { fullWidth -> offset(fullWidth) as Int }
}
