package history

/** Receives the taps on the rows of a search history list. */
interface SearchHistoryListener {
    /** The row itself was tapped: search [query] at once. */
    fun onSearchHistorySelected(query: String?)

    /** The row's arrow was tapped: put [query] in the search field to edit it. */
    fun onSearchHistoryTextSelected(query: String?)
}
