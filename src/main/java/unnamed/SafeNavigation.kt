package unnamed

import androidx.navigation.NavController

/**
 * Navigates with actionId from the controller's current destination; an action the destination
 * does not have (a double tap, a screen already left) is logged instead of thrown.
 */
fun safeNavigate(actionId: Int, navController: NavController) {
    LogFormatter.navigate(actionId, navController)
}
