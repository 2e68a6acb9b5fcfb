@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

// Foundation's lazy-layout modifiers under the name the minifier left (androidx.compose.foundation.lazy
// .layout.a_2), in the form the decompiled LazyColumn code of util/AppUtils.kt calls them: a is the
// beyond-bounds modifier (lazyLayoutBeyondBoundsModifier, appended with then), b the semantics modifier
// (lazyLayoutSemantics, whose composable wrapper only adds LazyLayoutSemanticsModifier).
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.lazyLayoutBeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, orientation) */
    @JvmStatic
    fun a(
        state: LazyLayoutBeyondBoundsState,
        beyondBoundsInfo: LazyLayoutBeyondBoundsInfo,
        reverseLayout: Boolean,
        orientation: Orientation,
    ): Modifier = Modifier.lazyLayoutBeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, orientation)

    /** modifier.lazyLayoutSemantics(itemProviderLambda, state, orientation, userScrollEnabled, reverseScrolling) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Modifier,
        itemProviderLambda: () -> Any?,
        state: LazyLayoutSemanticState,
        orientation: Orientation,
        userScrollEnabled: Boolean,
        reverseScrolling: Boolean,
    ): Modifier = modifier.then(
        LazyLayoutSemanticsModifier(
            itemProviderLambda as () -> LazyLayoutItemProvider, state, orientation, userScrollEnabled, reverseScrolling
        )
    )
}
