package com.bumptech.glide

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import java.util.WeakHashMap

// One foundation ScrollState per copied scroll state (h0.x0_2), started at its value, so the column
// keeps its scroll position across recompositions.
private val scrollStates = WeakHashMap<h0.x0_2, ScrollState>()

/** Scrolls vertically with the foundation ScrollState that stands for the copied state. */
fun q0(
    modifier: Modifier,
    scrollState: h0.x0_2,
): Modifier {
    val state = synchronized(scrollStates) {
        scrollStates.getOrPut(scrollState) { ScrollState(scrollState.a.i()) }
    }
    return modifier.verticalScroll(state)
}
