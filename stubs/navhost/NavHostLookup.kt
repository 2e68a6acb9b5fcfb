// Navigation's NavHostFragment.findNavController under the name the minifier left (navhost.NavHostLookup):
// the NavController of the nearest NavHostFragment above a fragment.
package navhost

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavHostLookup {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
