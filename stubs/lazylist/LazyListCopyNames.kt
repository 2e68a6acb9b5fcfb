@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Readable names the decompiled LazyColumn code of util/AppUtils.kt (a copy of foundation's LazyList)
// gives to the library's internal parts, each handing on to the library: VisibleRange is the item
// scope (LazyItemScopeImpl) whose parent-size states start and end are (its private maxWidthState and
// maxHeightState, by reflection); SemanticState builds LazyLayoutSemanticState; MeasurePolicyImpl is
// the measure policy rememberLazyListMeasurePolicy remembers (the library's own policy class, built
// by reflection: it is private to LazyList.kt). The copy predates the beyond-bounds item count, so 0
// is passed (LazyColumn's default).
package lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsContext
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope

/** androidx.compose.foundation.lazy.LazyItemScopeImpl */
typealias VisibleRange = LazyItemScopeImpl

private fun scopeField(name: String): Field =
    LazyItemScopeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

private val maxWidthField: Field by lazy { scopeField("maxWidthState") }
private val maxHeightField: Field by lazy { scopeField("maxHeightState") }

/** LazyItemScopeImpl.maxWidthState: the parent's width the items may fill. */
var LazyItemScopeImpl.start: MutableIntState
    get() = maxWidthField.get(this) as MutableIntState
    set(value) = maxWidthField.set(this, value)

/** LazyItemScopeImpl.maxHeightState: the parent's height the items may fill. */
var LazyItemScopeImpl.end: MutableIntState
    get() = maxHeightField.get(this) as MutableIntState
    set(value) = maxHeightField.set(this, value)

/** LazyLayoutSemanticState(state, isVertical); the third argument is the copy's unused flags. */
fun SemanticState(state: LazyListState, isVertical: Boolean, unused: Int): LazyLayoutSemanticState =
    androidx.compose.foundation.lazy.LazyLayoutSemanticState(state, isVertical)

/** The measure policy of LazyList (LazyListKt.rememberLazyListMeasurePolicy's remembered policy). */
@Suppress("UNCHECKED_CAST")
fun MeasurePolicyImpl(
    state: LazyListState,
    isVertical: Boolean,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    itemProvider: () -> Any?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    coroutineScope: CoroutineScope,
    graphicsContext: GraphicsContext,
    stickyItemsPlacement: StickyItemsPlacement?,
    horizontalAlignment: Alignment.Horizontal?,
    verticalAlignment: Alignment.Vertical?,
): LazyLayoutMeasurePolicy {
    val policyClass = Class.forName("androidx.compose.foundation.lazy.LazyListKt\$rememberLazyListMeasurePolicy\$1\$1")
    val constructor = policyClass.declaredConstructors.single().apply { isAccessible = true }
    val itemProviderLambda: () -> LazyListItemProvider = { itemProvider() as LazyListItemProvider }
    return constructor.newInstance(
        state, isVertical, contentPadding, reverseLayout, itemProviderLambda, verticalArrangement,
        horizontalArrangement, 0, coroutineScope, graphicsContext, stickyItemsPlacement, horizontalAlignment,
        verticalAlignment
    ) as LazyLayoutMeasurePolicy
}
