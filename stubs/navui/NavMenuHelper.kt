// Navigation UI's NavigationUI.onNavDestinationSelected under the names the minifier left
// (navui.NavMenuHelper.navigateTo): navigates to the destination whose id is the menu item's.
package navui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

object NavMenuHelper {
    @JvmStatic
    fun navigateTo(item: MenuItem, controller: NavController): Boolean =
        NavigationUI.onNavDestinationSelected(item, controller)
}
