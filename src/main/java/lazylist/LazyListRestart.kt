/*
 * Captures every argument of one lazyList call, together with its changed masks and defaults mask,
 * as a function of composer and int. The Compose runtime can then repeat that exact call when the
 * enclosing scope must recompose. invoke forwards the stored values in their original order, with
 * a new composer. Only the first changed mask is altered before being passed on.
 */
package lazylist

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import util.AppUtils

/**
 * The restart block of [AppUtils.lazyList] (the copy of foundation's LazyList): on recomposition it
 * runs the list again with the values it resolved and the original changed flags and defaults.
 */
class LazyListRestart(
    private val modifier: Modifier,
    private val state: LazyListState,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val isVertical: Boolean,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val overscrollEffect: OverscrollEffect?,
    private val horizontalAlignment: Alignment.Horizontal?,
    private val verticalArrangement: Arrangement.Vertical?,
    private val verticalAlignment: Alignment.Vertical?,
    private val horizontalArrangement: Arrangement.Horizontal?,
    private val content: (Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed has its lowest bit set (for example 4 becomes 5) before passing through
        // T0.t_2.K, while changed1 goes through unchanged. defaults is passed as stored, so
        // parameters the first call left at their defaults take them again.
        AppUtils.lazyList(
            modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
            overscrollEffect, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement,
            content, composer, T0.t_2.K(changed or 1), T0.t_2.K(changed1), defaults
        )
    }
}
