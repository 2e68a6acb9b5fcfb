package app.navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.progress.compose.SheetDetailRoute

/**
 * A step on the progress sheet's back stack, by kind (the compiled lambdas the minifier merged): 20
 * (the options page) goes on to the picked option's page; 22 (the form) and 24 (the route screen)
 * go back one page, never below the first.
 */
class BackStackAction(private val backStack: NavBackStack<NavKey>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> backStack.add(SheetDetailRoute)
            else -> if (backStack.size > 1) backStack.removeLastOrNull()
        }
    }
}
