// Readable names the decompiler made up for Compose's lazy grid spans (package highlight), for the
// span lambdas of the progress widget grid: ChatEntryUi is the LazyGridItemSpanScope a span lambda
// runs in, HighlightSpan(span) the GridItemSpan it returns (the boxed value of GridItemSpan(n)).
package highlight

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The scope of a lazy grid span lambda. */
typealias ChatEntryUi = LazyGridItemSpanScope

/** The GridItemSpan a span lambda returns, boxed as a generic function returns it. */
fun HighlightSpan(span: GridItemSpan): GridItemSpan = span
