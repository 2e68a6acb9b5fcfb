/*
 * Calls the waiter's b() only when compare is true; otherwise it does nothing.
 */
package app.importdata.ui

import P0.h3_2
import kotlinx.coroutines.CoroutineScope
import P0.*

suspend inline fun CoroutineScope.conditionalDelayAction(compare: Boolean, waiter: h3_2) {
    if (compare) waiter.b()
}
