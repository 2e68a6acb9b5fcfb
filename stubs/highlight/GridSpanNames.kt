// A readable name the decompiler made up for Compose's lazy grid spans (package highlight), for the
// span lambdas of the progress widget grid: HighlightSpan(span) is the GridItemSpan a span lambda
// returns (the boxed value of GridItemSpan(n)).
package highlight

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** The GridItemSpan a span lambda returns, boxed as a generic function returns it. */
fun HighlightSpan(span: GridItemSpan): GridItemSpan = span
