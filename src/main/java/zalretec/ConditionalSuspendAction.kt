/*
 * Suspends while one of two animations on the scroll state runs, picked by the flag.
 */
package zalretec

import app.actions2.ListScrollState

suspend fun conditionalSuspendAction(useFirstBranch: Boolean, animatable: ListScrollState) {
    if (useFirstBranch) {
        animatable.animateToFirst()
    } else {
        animatable.animateToSecond()
    }
}
