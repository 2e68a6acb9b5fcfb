@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

// Readable names the decompiled LazyColumn code of util/AppUtils.kt gives to Compose foundation's lazy
// layout types (package lazylayout): LayoutSemanticState is LazyLayoutSemanticState, StickyItemsPlacement
// the library's type of that name and StickyPlacements.stickToTop its StickToTopPlacement. They are
// internal in foundation, hence the suppressed visibility check.
package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState

/** androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState */
typealias LayoutSemanticState = LazyLayoutSemanticState

/** androidx.compose.foundation.lazy.layout.StickyItemsPlacement */
typealias StickyItemsPlacement = androidx.compose.foundation.lazy.layout.StickyItemsPlacement

object StickyPlacements {
    /** StickyItemsPlacement.StickToTopPlacement: sticky headers stay at the top of the viewport. */
    val stickToTop: StickyItemsPlacement
        get() = androidx.compose.foundation.lazy.layout.StickyItemsPlacement.StickToTopPlacement
}
