/*
 * Coroutine body that enables the target scroll state when flag is true and disables it otherwise,
 * ignoring the scope.
 */
package app.calendar

import app.actions2.ListScrollState
import kotlinx.coroutines.CoroutineScope

class FlagBranchCoroutine(val flag: Boolean, val target: ListScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.flag) {
            this.target.enable()
        } else {
            this.target.disable()
        }
    }
}
