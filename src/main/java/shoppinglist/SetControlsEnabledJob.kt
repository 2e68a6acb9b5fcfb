/*
 * Enables or disables the card and thumbnail together, and shows the footer only while they are
 * disabled.
 */
package shoppinglist

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import app.ui.actions2.setVisible

internal fun setControlsEnabled(fragment: ShoppingListFragment, enabled: Boolean) {
  fragment.binding!!.cardLayout.isEnabled = enabled
  fragment.binding!!.thumbnailView.isEnabled = enabled
  fragment.binding!!.footerLayout.setVisible(!enabled)
}
