// A screen opened on a Navigation 3 back stack under the verb the compose flows' own back stack
// (app.state.Backstack) uses, for the handlers the minifier wrote against one and that run on the
// other (the paywall's back-stack handler, the cancel flow's next step): push is add.
package l5

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** Opens [entry] on top of the others. */
fun NavBackStack<NavKey>.push(entry: NavKey) {
    add(entry)
}
