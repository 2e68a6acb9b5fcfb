// Members of Navigation's NavController, NavDestination and DeepLinkMatch under the names the
// minifier left (package g5), as a deep-link navigation written out step by step calls them:
// c is the controller's graph (null before one is set), j(request) matchDeepLink, d and e a
// match's destination and arguments, e(args) addInDefaultArgs, and m(destination, args, options)
// navigates to the destination (the library's navigate(node, ...) is private, so this navigates
// by the destination's id, which the library resolves to the same node).
package g5

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/** NavController.graph, null while no graph is set. */
val NavController.c: NavGraph?
    get() = try {
        graph
    } catch (e: IllegalStateException) {
        null
    }

/** NavDestination.matchDeepLink(request) */
@Suppress("RestrictedApi")
fun NavDestination.j(request: NavDeepLinkRequest): NavDestination.DeepLinkMatch? = matchDeepLink(request)

/** DeepLinkMatch.destination */
@Suppress("RestrictedApi")
val NavDestination.DeepLinkMatch.d: NavDestination get() = destination

/** DeepLinkMatch.matchingArgs */
@Suppress("RestrictedApi")
val NavDestination.DeepLinkMatch.e: Bundle? get() = matchingArgs

/** NavDestination.addInDefaultArgs(args) */
@Suppress("RestrictedApi")
fun NavDestination.e(args: Bundle?): Bundle? = addInDefaultArgs(args)

/** NavController.navigate(node, args, navOptions), by the node's id. */
fun NavController.m(destination: NavDestination, args: Bundle?, navOptions: NavOptions?) {
    navigate(destination.id, args, navOptions)
}
