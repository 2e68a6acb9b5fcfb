// Names the minifier left for AppCompatSpinner's drop-down popup (package popupwindow), for the
// global-layout listener of app.ui.callbacks (GlobalLayoutDispatcher kind 9), which repeats the
// popup's own step: while the spinner is visible its width is computed again and it is shown, else it
// is dismissed. AnchoredDropdown is AppCompatSpinner.DropdownPopup, which AppCompat keeps
// package-private: it is named by its public base ListPopupWindow, and its private members are
// reached by reflection.
package popupwindow

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.ListPopupWindow

/** androidx.appcompat.widget.AppCompatSpinner.DropdownPopup (package-private), as a ListPopupWindow */
typealias AnchoredDropdown = ListPopupWindow

/** The spinner the drop-down is anchored to (ListPopupWindow.getAnchorView()). */
val ListPopupWindow.anchor: View
    get() = anchorView!!

/** DropdownPopup.mVisibleRect: the rectangle the spinner's visibility check fills. */
val ListPopupWindow.visibleRect: Rect
    get() = javaClass.getDeclaredField("mVisibleRect").also { it.isAccessible = true }.get(this) as Rect

/** DropdownPopup.computeContentWidth(): sizes the drop-down to the spinner and its items again. */
fun ListPopupWindow.updatePosition() {
    javaClass.getDeclaredMethod("computeContentWidth").also { it.isAccessible = true }.invoke(this)
}
