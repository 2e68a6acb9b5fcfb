package unnamed

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigates with actionId from the controller's current destination; an action the destination
 * does not have (a double tap, a screen already left) is logged instead of thrown.
 */
fun safeNavigate(actionId: Int, navController: NavController) {
    LogFormatter.navigate(actionId, navController)
}

/**
 * Navigates with actionId as [safeNavigate] does, the new screen sliding in from the right and
 * back out to the right (the family-plan and account screens' forward moves).
 */
fun navigateWithAnimation(actionId: Int, navController: NavController) {
    val options = NavOptions.Builder()
        .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
        .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
        .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
        .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
        .build()
    try {
        navController.navigate(actionId, null, options)
    } catch (e: IllegalArgumentException) {
        Log.e("SafeNavigation", "navigateWithAnimation: $e")
    } catch (e: IllegalStateException) {
        Log.e("SafeNavigation", "navigateWithAnimation: $e")
    }
}
