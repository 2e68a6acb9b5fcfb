// Readable name the decompiler made up for Compose's GridItemSpan(currentLineSpan) (package layout).
package layout

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** GridItemSpan(currentLineSpan): an item spanning [currentLineSpan] cells of its line. */
fun checkedSpan(currentLineSpan: Int): GridItemSpan = GridItemSpan(currentLineSpan)
