@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// foundation's lazy-list content holder under the minifier's name: LazyListIntervalContent is built
// from the LazyListScope content lambda (the list's items), as the lazy list's remembered item provider does.
package submitSuggestion

internal typealias SubmitSuggestionCallback = androidx.compose.foundation.lazy.LazyListIntervalContent
