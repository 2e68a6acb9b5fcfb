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

// The capture session a binding holder's binding keeps (TaskRunner kind 10 reads it); no file sets
// one, so it stays null until a writer stores it (a reading: a stored field with a null default).
private val captureSessions = java.util.WeakHashMap<CategoriesBinding, Any?>()

/** The capture session kept for this binding, or null. */
var CategoriesBinding.session: Any?
    get() = synchronized(captureSessions) { captureSessions[this] }
    set(value) {
        synchronized(captureSessions) { captureSessions[this] = value }
    }
