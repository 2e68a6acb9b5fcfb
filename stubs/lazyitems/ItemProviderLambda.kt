@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

// The second derived state of foundation's rememberLazyListItemProviderLambda, under the readable name
// the decompiled LazyColumn code of util/AppUtils.kt gives it (kind 17): the item provider over the
// current interval content, its item scope and the key map of the state's nearest range, as the
// library builds it (LazyListItemProviderImpl and NearestRangeKeyIndexMap are internal).
package lazyitems

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.State

class ItemProviderLambda(
    private val intervalContentState: State<*>,
    private val state: LazyListState,
    private val itemScope: LazyItemScopeImpl,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val intervalContent = intervalContentState.value as LazyListIntervalContent
        val keyIndexMap = NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
        return LazyListItemProviderImpl(state, intervalContent, itemScope, keyIndexMap)
    }
}
