/*
 * Back-stack callback where kind 0 pushes SuccessfulScreen and every other kind removes the last
 * entry.
 */
package app.importdata.ui

import l5.g_2 as NavigationStack
import l5.push

class BackStackAction(
    val backStack: NavigationStack,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> backStack.push(SuccessfulScreen.INSTANCE)
            else -> backStack.removeLastOrNull()
        }
    }
}
