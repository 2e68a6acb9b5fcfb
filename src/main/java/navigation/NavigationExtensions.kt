package navigation

import android.util.Log
import androidx.navigation.NavController

/** Navigation calls that a double tap or a screen already left can't crash. */
object NavigationExtensions {
    /**
     * Navigates to [destinationId] (an action or a destination) from the current destination; a
     * navigation the current destination can't take is logged and skipped.
     */
    @JvmStatic
    fun navigateSafe(destinationId: Int, navController: NavController) {
        try {
            navController.navigate(destinationId)
        } catch (e: IllegalArgumentException) {
            Log.e("NavigationExtensions", "navigateSafe: $e")
        } catch (e: IllegalStateException) {
            Log.e("NavigationExtensions", "navigateSafe: $e")
        }
    }
}
