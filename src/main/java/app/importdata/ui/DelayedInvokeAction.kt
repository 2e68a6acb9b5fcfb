/*
 * Calls the waiter's c() and runs action after that call returns.
 */
package app.importdata.ui

import P0.h3_2
import kotlinx.coroutines.CoroutineScope
import P0.*

suspend inline fun CoroutineScope.delayedInvokeAction(
    waiter: h3_2,
    noinline action: () -> Unit,
) {
    waiter.c()
    action()
}
