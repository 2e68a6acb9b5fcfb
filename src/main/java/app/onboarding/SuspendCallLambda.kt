/*
 * Returns the nullable Boolean from the owner's flow fetch unchanged.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SuspendCall(outer: OwnerFragmentState): Boolean? {
    return outer.flow.fetch()
}
