// Material's NavigationBarView.OnItemSelectedListener under the name the minifier left
// (navigation.ItemSelectionListener, member onItemSelected).
package navigation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

interface ItemSelectionListener : NavigationBarView.OnItemSelectedListener {
    fun onItemSelected(item: MenuItem): Boolean

    override fun onNavigationItemSelected(item: MenuItem): Boolean = onItemSelected(item)
}
