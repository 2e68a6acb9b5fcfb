/*
 * Passes what to handler, then calls the waiter's c(), then runs action, in that order.
 */
package app.importdata.ui

import P0.h3_2
import kotlinx.coroutines.CoroutineScope
import P0.*

suspend inline fun CoroutineScope.sequencedInvokeAction(
    handler: (String) -> Unit,
    what: String,
    waiter: h3_2,
    noinline action: () -> Unit,
) {
    handler(what)
    waiter.c()
    action()
}
