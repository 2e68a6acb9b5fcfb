// Names the minifier left for androidx.navigation (package g5), for the Kotlin files that still use
// them: NavigationAction is ActionOnlyNavDirections, an action id without arguments.
package g5

import androidx.navigation.ActionOnlyNavDirections

/** androidx.navigation.ActionOnlyNavDirections */
typealias NavigationAction = ActionOnlyNavDirections
