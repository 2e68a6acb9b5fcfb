// The minifier's name for EnterTransition.plus and ExitTransition.plus (package e0, beside
// EnterExitTransitionKt = e0.I_2), for the Kotlin files that combine transitions with a(...).
package e0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** EnterTransition.plus(enter) */
fun EnterTransition.a(enter: EnterTransition): EnterTransition = plus(enter)

/** ExitTransition.plus(exit) */
fun ExitTransition.a(exit: ExitTransition): ExitTransition = plus(exit)
