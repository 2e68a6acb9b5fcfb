package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation of a fragment's screens as the decompiled listeners call it:
 * NavigationUtils.getFragmentStore(fragment).navigateBack().
 */
object NavigationUtils {

    /** The navigation of [fragment]'s nav host. Throws when the fragment is not in one. */
    @JvmStatic
    fun getFragmentStore(fragment: Fragment): FragmentNavigation =
        FragmentNavigation(NavHostFragment.findNavController(fragment))

    /** The NavController of [fragment]'s nav host. Throws when the fragment is not in one. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Navigates [navController] to the destination or action [destinationId]. */
    @JvmStatic
    fun navigateTo(destinationId: Int, navController: NavController) {
        navController.navigate(destinationId)
    }

    /** A fragment's NavController with the back step the screens take. */
    class FragmentNavigation(val navController: NavController) {
        /** Goes up one screen (navigateUp); false when there is nothing to go back to. */
        fun navigateBack(): Boolean = navController.navigateUp()
    }
}
