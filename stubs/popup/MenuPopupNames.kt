// Names the minifier left for AppCompat's menu popups (package popup), for the global-layout listener
// of app.ui.callbacks (GlobalLayoutDispatcher kinds 6 and 7), which repeats the popups' own "show again
// or dismiss once laid out" step: ListPopup is androidx.appcompat.view.menu.CascadingMenuPopup and
// AnchoredPopup is StandardMenuPopup. AppCompat keeps both classes package-private, so they are named
// by the public interface they show through (ShowableListMenu) and their fields are read by reflection.
package popup

import android.view.View
import androidx.appcompat.view.menu.ShowableListMenu
import androidx.appcompat.widget.MenuPopupWindow

/** androidx.appcompat.view.menu.CascadingMenuPopup (package-private), as a ShowableListMenu */
typealias ListPopup = ShowableListMenu

/** androidx.appcompat.view.menu.StandardMenuPopup (package-private), as a ShowableListMenu */
typealias AnchoredPopup = ShowableListMenu

private fun ShowableListMenu.field(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(name).also { it.isAccessible = true }.get(this)
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}

/** One menu shown by a CascadingMenuPopup (its CascadingMenuInfo): popup is the info's window. */
class ShownMenu(val popup: MenuPopupWindow)

/** CascadingMenuPopup.mShowingMenus: the menus shown, outermost first. */
val ShowableListMenu.items: List<ShownMenu>
    get() = (field("mShowingMenus") as List<*>).map { info ->
        ShownMenu(info!!.javaClass.getDeclaredField("window").also { it.isAccessible = true }.get(info) as MenuPopupWindow)
    }

/** mShownAnchorView of CascadingMenuPopup and StandardMenuPopup: the view the popup is shown at. */
val ShowableListMenu.anchor: View?
    get() = field("mShownAnchorView") as View?

/** StandardMenuPopup.mPopup: the window that shows the menu. */
val ShowableListMenu.menuPopup: MenuPopupWindow
    get() = field("mPopup") as MenuPopupWindow
