@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// foundation's lazy-grid content holder under the minifier's name: LazyGridIntervalContent is built
// from the LazyGridScope content lambda (the grid's items), as the lazy grid's remembered item provider does.
package highlightSuggestion

internal typealias HighlightSuggestionCallback = androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
