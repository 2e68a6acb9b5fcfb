package Kh

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Navigation steps on a Navigation 3 back stack that the minifier merged: [kind] 16 is the back
 * arrow of ScreenContentLambda kind 12's screen (the top entry leaves the stack). Kinds 11, 12, 13
 * (ScreenContentLambda kind 2's three buttons) and 25 (kind 20's screen) push screens no file names,
 * so they are not written and throw.
 */
class n_2(
    private val backStack: NavBackStack<NavKey>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> backStack.removeLastOrNull()
            else -> throw IllegalStateException("n_2: the screen of kind $kind is not known")
        }
    }
}
