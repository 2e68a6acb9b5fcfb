// Names the minifier left for the members NavHostFragment.findNavController reads (package navhost):
// NavHostFragment's X is its navController and FragmentManager's x its primaryNavigationFragment.
package navhost

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** NavHostFragment.navController */
val NavHostFragment.X: NavController get() = this.navController

/** FragmentManager.primaryNavigationFragment */
val FragmentManager.x: Fragment? get() = this.primaryNavigationFragment
