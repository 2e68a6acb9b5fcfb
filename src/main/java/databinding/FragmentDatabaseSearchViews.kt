package databinding

import android.view.View

// The database tab's search views under the names the search field's watcher (SearchTextWatcher)
// shows and hides them by.

/** The results of a product search (the search list). */
val FragmentDatabaseBinding.searchResultsContainer: View
    get() = rvSearchResults

/** What the tab shows before anything is searched (the placeholder). */
val FragmentDatabaseBinding.rvSearchViews: View
    get() = placeholderView

/** The "no results" view of a search. */
val FragmentDatabaseBinding.emptySearchView: View
    get() = noResultsLayout.root
