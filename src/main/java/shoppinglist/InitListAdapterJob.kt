/*
 * Builds the shopping-list adapter from the fragment's state, stores it in userChangeListener and
 * attaches it to the list with a vertical linear layout. The footer starts out hidden.
 */
package shoppinglist

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import plansync.PlanSyncViewModel
import app.adapter.ShoppingListAdapter
import app.ui.actions2.setVisible

internal fun initListAdapter(fragment: ShoppingListFragment, colorTertiaryEnabled: Boolean) {
  val layoutManager = LinearLayoutManager(fragment.context)
  fragment.binding.listView.layoutManager = layoutManager
  // This throws if mUserViewModel is null or if sharedViewModel's value is not a
  // PlanSyncViewModel.
  fragment.userChangeListener = ShoppingListAdapter(
    context = fragment.requireContext(),
    displayItems = fragment.displayItems,
    mUserViewModel = fragment.mUserViewModel!!,
    calendarCallback = fragment.calendarCallback,
    fragment = fragment,
    listener = fragment,
    sharedPreferences = fragment.sharedPreferences,
    sharedViewModel = fragment.sharedViewModel.value as PlanSyncViewModel,
    colorTertiary = colorTertiaryEnabled,
  )
  fragment.binding.listView.adapter = fragment.userChangeListener
  fragment.binding.listView.setHasFixedSize(true)
  fragment.binding.footerLayout.setVisible(false)
}
