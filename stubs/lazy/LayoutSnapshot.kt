// Stands in for Compose foundation's LazyListMeasureResult as the minifier left it (package lazy):
// the layout info of one measure pass and the coroutine scope the list runs its scroll work on.
package lazy

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.CoroutineScope

class LayoutSnapshot(val layoutInfo: LazyListLayoutInfo, val coroutineScope: CoroutineScope)
