// The name the minifier left for foundation's lazy layout item animator (b_2, LazyLayoutItemAnimator)
// and its j, the draw node that shows the disappearing items (private in the library, read through
// reflection): a layer change of an animated item redraws that node.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.node.DrawModifierNode

/** androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator */
typealias b_2 = LazyLayoutItemAnimator<*>

/** displayingNode: null while no disappearing item is drawn */
val LazyLayoutItemAnimator<*>.j: DrawModifierNode?
    get() = LazyLayoutItemAnimator::class.java.getDeclaredField("displayingNode")
        .apply { isAccessible = true }.get(this) as DrawModifierNode?
