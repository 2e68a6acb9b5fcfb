/*
 * Forwards view clicks to a menu entry: kind 0 casts it to MealItemMenuOption, other kinds cast it
 * to MealMenuItem, and a mismatched type throws ClassCastException.
 */
package plan.ui.models

import android.view.View

class MenuItemClickListener(

    val menuItemType: MenuEntry,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (menuItemType as MealItemMenuOption).onClick(v)
            else -> (menuItemType as MealMenuItem).onClick(v)
        }
    }
}
