// Material's SearchView step that the library keeps package-private, reached by reflection (package
// searchnames): whether the window's soft-input mode is "adjust nothing", in which case a touch on the
// search content clears the focus and hides the keyboard (the library's own content touch listener).
package searchnames

import com.google.android.material.search.SearchView

/** SearchView.isAdjustNothingSoftInputMode() */
fun SearchView.isAdjustNothingSoftInput(): Boolean =
    SearchView::class.java.getDeclaredMethod("isAdjustNothingSoftInputMode")
        .also { it.isAccessible = true }.invoke(this) as Boolean
