// Names the minifier left for navigation3's back stack (package l5), for the Kotlin files that use
// them: g_2 is androidx.navigation3.runtime.NavBackStack of the app's screen keys (l5.l), built from
// a SnapshotStateList as the library's rememberNavBackStack does; its renamed e(key) is add(key).
package l5

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** androidx.navigation3.runtime.NavBackStack */
typealias g_2 = NavBackStack<NavKey>

/** NavBackStack.add(key): pushes [key] on top of the back stack. */
fun NavBackStack<NavKey>.e(key: NavKey): Boolean = add(key)
