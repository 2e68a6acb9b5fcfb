package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph [fragment] sits in (NavHostFragment.findNavController). */
fun navControllerOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/** [navControllerOf] under the name the delayed navigation steps call it by. */
object NavigationHelper {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = navControllerOf(fragment)
}
