/*
 * Column body for a bottom sheet, written directly against composer calls. It emits one layout
 * node using the modifier held in fillMaxSize, then, in order: an element from p0.d_2.d, a
 * SheetHeader whose SheetDismissAction captures coroutineScope, sheetState and onDismiss, a
 * CategorySelector fed by two view-model callbacks, a second p0.d_2.d element, and S.e_2.r built
 * from widgets with lazyListState. Its StateCallback over widgetsState is kept across
 * recompositions rather than rebuilt. editMode, selectedState and widgetsState are shared
 * MutableStates, so writes made by the children reach whoever created this object.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import common.StateCallback
import kotlinx.coroutines.CoroutineScope
import app.progress.ProgressTrackerViewModel
import progress.ViewModelCallback
import headerstyle.HeaderStyle
import shared.SheetDismissAction
import shared.WidgetListContent
import widgets.CategorySelector
import widgets.SheetHeader
import T0.*

class ModalBottomSheetContent(
    private val modifier: H0.f_2,
    private val lazyListState: androidx.compose.foundation.lazy.LazyListState,
    private val coroutineScope: CoroutineScope,
    private val sheetState: P0.h3_2,
    private val onDismiss: () -> Unit,
    private val viewModel: ProgressTrackerViewModel,
    private val widgetsState: MutableState<List<ProgressTrackerWidgetUi>?>,
    private val widgets: List<*>,
    private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
    private val hapticFeedback: HapticFeedback,
    private val editMode: MutableState<Boolean>,
    private val selectedState: MutableState<String?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, int: Int) {
        // When the flags masked with 0x51 equal 16 and J() returns true, only c0() runs and
        // nothing is emitted. Any other combination emits the full content.
        if ((int and 0x51) == 16 && (composer as T0.s_2).J()) {
            composer.c0()
        } else {
            val companion = h1.o_2.d
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
            // From here on the composer must be a T0.s_2, or this cast throws ClassCastException.
            val composerImpl = composer as T0.s_2
            val compoundKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = h1.a_2.c(composer, fillMaxSize)
            val nodeFactory = G1.j_2.b
            composerImpl.m0()
            // S decides whether l(nodeFactory) or w0() runs for the node. Either way, the T0.t_2.G
            // calls below then set the measure policy, the local map and the modifier.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.w0()
            }
            T0.t_2.G(composer, G1.j_2.f, measurePolicy)
            T0.t_2.G(composer, G1.j_2.e, localMap)
            val setCompositeKeyHash = G1.j_2.g
            // The key hash is written only when S is true or U() differs from compoundKeyHash, so
            // an unchanged hash is not written again.
            if (composerImpl.S || composerImpl.U() != compoundKeyHash) {
                Vc.z0_2.n(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            T0.t_2.G(composer, G1.j_2.d, materializedModifier)
            p0.d_2.d(
                composer,
                androidx.compose.foundation.layout.c_2.h(companion, p0.d_2.f(p0.c_2.e(composer).f, composer).c()),
            )
            val title = y7.c_2.N(composer, 2132020504)
            val fontSize = b4.b_2.T(18)
            SheetHeader(
                null,
                HeaderStyle.EMPTY,
                SheetDismissAction(coroutineScope, sheetState, onDismiss, 9),
                null,
                title,
                0.0f,
                0.0f,
                2131296259,
                fontSize,
                composer,
                805306416,
                213,
            )
            // Both callbacks wrap the same viewModel and differ only in the integers 5 and 6.
            val firstCallback = ViewModelCallback(viewModel, 5)
            val secondCallback = ViewModelCallback(viewModel, 6)
            // A new empty list is built on every composition and handed to CategorySelector.
            val list = ArrayList<Any?>()
            // i0 and r(false) bracket the remembered callback. If U() returns Composer.Empty, a
            // StateCallback over widgetsState is created and passed to t0. Otherwise the stored
            // one is reused and cast back to a function type.
            composerImpl.i0(1436644635)
            var remembered = composerImpl.U()
            if (remembered === Composer.Empty) {
                remembered = StateCallback(widgetsState, 23)
                composerImpl.t0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val stateCallback = remembered as (Any?) -> Unit
            composerImpl.r(false)
            // The constructor's modifier goes to CategorySelector, not to the root node, which
            // uses fillMaxSize.
            CategorySelector(modifier, firstCallback, secondCallback, list, stateCallback, composer, 225280)
            p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(companion, 8f))
            val contentPadding = androidx.compose.foundation.layout.b_2.a(20f, 0.0f, 2)
            // Widget rows get editMode and selectedState directly, so their edits change the
            // caller's state.
            val content = WidgetListContent(widgets, viewModel, reorderState, hapticFeedback, editMode, selectedState)
            S.e_2.r(fillMaxSize, lazyListState, contentPadding, false, null, null, null, false, null, content, composer, 390, 504)
            composerImpl.r(true)
        }
    }
}
