package app.categories

import android.view.View
import android.widget.EditText
import widget.CategoriesBinding

/** The categories sheet's clear button ([CategoriesBinding.clearButton]) under the name its search watcher uses. */
val CategoriesBinding.clearSearch: View
    get() = clearButton

/** The categories sheet's search field ([CategoriesBinding.searchInput]) under the name its search watcher uses. */
val CategoriesBinding.search: EditText
    get() = searchInput
