package Fg

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

/**
 * Composable lambdas of the plan's meal plan button the compiler kept as singletons (AppUtils):
 * [a] is the content of the button's animated border (Q7.AppHelpers.AnimatedBorderSurface over the
 * blurred box) and [b] the loading banner's closing part, shown once every message is typed. No file
 * tells what either holds: reading, they show nothing of their own (the border draws itself around
 * its empty content; the banner's text and animation stay beside the closing part).
 */
object K_2 {
    /** Content of the meal plan button's animated border: empty. */
    @JvmField
    val a: b1.c_2 = b1.c_2(-1260573155, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        Unit
    }, false)

    /** The loading banner's closing part (AnimatedVisibility content): empty. */
    @JvmField
    val b: b1.c_2 = b1.c_2(-1260573156, { _: AnimatedVisibilityScope, _: Composer, _: Int ->
        Unit
    }, false)
}
