// Names the minifier left for androidx.navigation (package g5), for the Kotlin files that still use
// them: NavigationAction (and the minified a_2) is ActionOnlyNavDirections, an action id without
// arguments.
package g5

import androidx.navigation.ActionOnlyNavDirections

/** androidx.navigation.ActionOnlyNavDirections */
typealias NavigationAction = ActionOnlyNavDirections

/** androidx.navigation.ActionOnlyNavDirections, under the minified name (g5.a_2(actionId)) */
typealias a_2 = ActionOnlyNavDirections
