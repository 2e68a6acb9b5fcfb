package app.categories

/**
 * What the brand suggestions list (app.ui.picker.BrandAdapter) tells its owner when a row is tapped:
 * the tapped text and its row kind (1 for the "suggestions for" header, 0 for a plain suggestion).
 * Only the adapter names it; the member is the plainest one its rows need (reading).
 */
interface CategoryItemListener {
    fun onItemClick(item: String, kind: Int)
}
