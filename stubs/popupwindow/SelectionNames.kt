// AppCompat's package-private selection steps, reached by reflection (package popupwindow): a
// ListPopupWindow's drop-down list (DropDownListView) showing its selection again, and SearchView's
// item selection in its suggestions list.
package popupwindow

import android.widget.ListView
import androidx.appcompat.widget.SearchView

/** DropDownListView.setListSelectionHidden(hidden) on a ListPopupWindow's list (getListView()). */
fun ListView.setListSelectionHidden(hidden: Boolean) {
    javaClass.getDeclaredMethod("setListSelectionHidden", Boolean::class.javaPrimitiveType)
        .also { it.isAccessible = true }.invoke(this, hidden)
}

/** SearchView.onItemSelected(position): a suggestion selected with the keyboard. */
fun SearchView.selectSuggestion(position: Int): Boolean =
    SearchView::class.java.getDeclaredMethod("onItemSelected", Int::class.javaPrimitiveType)
        .also { it.isAccessible = true }.invoke(this, position) as Boolean
