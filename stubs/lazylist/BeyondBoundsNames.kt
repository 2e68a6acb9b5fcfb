@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Readable name the decompiled LazyColumn code of util/AppUtils.kt gives to Compose foundation's
// LazyListBeyondBoundsState (lazylist.BeyondBoundsState), built from the list state alone: the code
// has no beyond-bounds item count, so none is kept beyond the visible items (0, LazyColumn's default).
package lazylist

import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListState

/** androidx.compose.foundation.lazy.LazyListBeyondBoundsState */
typealias BeyondBoundsState = LazyListBeyondBoundsState

/** LazyListBeyondBoundsState(state, beyondBoundsItemCount = 0) */
fun BeyondBoundsState(state: LazyListState): LazyListBeyondBoundsState = LazyListBeyondBoundsState(state, 0)
