/*
 * Implements the two-argument lambdas selected by kind. Some call a composable with the composer,
 * others read values from list, grid, pager or scroll state, save registry values, build a content
 * transform or join coroutine contexts. Any kind outside 0 to 20 returns whether both arguments
 * are equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priveria.ui

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import androidx.compose.foundation.gestures.Orientation as Y0_2
import p0.s0_2
import y0.B0_2
import y0.a
import y0.f
import T0.*

// One class serves several small two-argument lambdas, chosen by kind.
class DispatchLambda(val kind: Int) : ck.n_2 {
    // The first argument is dropped; only kind is kept.
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Kinds that draw content cast first to the composer and return Unit, while kinds 6, 8, 9,
        // 12, 13, 15 and 20 read only second.
        when (kind) {
            0 -> {
                val composer = first as T0.n_2
                Vc.w_2.j(composer, T0.t_2.K(1))
                return Unit
            }
            1 -> {
                val composer = first as T0.n_2
                Wl.e_2.v(composer, T0.t_2.K(1))
                return Unit
            }
            2 -> {
                val composer = first as T0.n_2
                Zd.r_2.R(composer, T0.t_2.K(1))
                return Unit
            }
            3 -> {
                val size = first as Int
                val layoutDirection = second as androidx.compose.ui.unit.LayoutDirection
                val bias = -1.0f
                // Left-to-right keeps bias at -1 and gives 0; any other direction flips it to 1
                // and gives the full size, so size 100 yields 0 or 100.
                val offset =
                    Math.round(size / 2.0f * (1 + if (layoutDirection != androidx.compose.ui.unit.LayoutDirection.Ltr) bias * -1 else bias))
                return offset
            }
            4 -> {
                val insets = first as s0_2
                return insets.getTop(second as androidx.compose.ui.unit.Density)
            }
            5 -> {
                val insets = first as s0_2
                return insets.getBottom(second as androidx.compose.ui.unit.Density)
            }
            6 -> {
                val state = second as androidx.compose.foundation.lazy.LazyListState
                // Pairs the first visible item index with its scroll offset through Qj.p_2.Z; kind
                // 8 does the same for a grid state.
                return Qj.p_2.Z(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            7 -> {
                val span = 1
                val lineSpan = androidx.compose.foundation.lazy.grid.GridItemSpan(span)
                return lineSpan
            }
            8 -> {
                val state = second as androidx.compose.foundation.lazy.grid.LazyGridState
                return Qj.p_2.Z(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
            9 -> {
                val registry = second as androidx.compose.runtime.saveable.SaveableStateRegistry
                val values = registry.performSave()
                val isEmpty = values.isEmpty()
                // A registry with nothing to save gives null rather than an empty map.
                val saved = if (isEmpty) null else values
                return saved
            }
            10 -> {
                // Both halves of the transform take the same f0.e_2.s arguments and differ only in
                // the app.importdata.ui.A_2 kind, 3 for the first and 4 for the second.
                return androidx.compose.animation.ContentTransform(
                    e0.I_2.j(
                        f0.e_2.s(
                            325,
                            0,
                            null,
                            6
                        ),
                        app.importdata.ui.A_2(3)
                    ),
                    e0.I_2.m(
                        f0.e_2.s(
                            325,
                            0,
                            null,
                            6
                        ), app.importdata.ui.A_2(4)
                    )
                )
            }
            11 -> {
                val composer = first as T0.n_2
                app.importdata.ui.N_2.c(composer, T0.t_2.K(1))
                return Unit
            }
            12 -> {
                val pagerState = second as androidx.compose.foundation.pager.PagerState
                // Passes the current page, the offset fraction run through g_2.B with bounds -0.5
                // and 0.5, and the page count to Qj.p_2.Z.
                return Qj.p_2.Z(
                    pagerState.currentPage,
                    com.facebook.appevents.g_2.B(
                        pagerState.currentPageOffsetFraction, -0.5f,
                        0.5f
                    ),
                    pagerState.pageCount
                )
            }
            13 -> {
                val chatMessage = second as mf.C_2
                val key = chatMessage.a()
                return key
            }
            14 -> {
                val composer = first as T0.n_2
                S.e_2.o(composer, T0.t_2.K(1))
                return Unit
            }
            15 -> {
                val shortCut = second as ShortCut
                return shortCut.title
            }
            16 -> {
                val flag = first as Boolean
                // Returns the Boolean argument unchanged; second is ignored.
                return flag
            }
            17 -> {
                val context = first as kotlin.coroutines.CoroutineContext
                // Kinds 17 and 18 are identical: the element in second is added to the context in
                // first.
                return context.plus(second as kotlin.coroutines.CoroutineContext.Element)
            }
            18 -> {
                val context = first as kotlin.coroutines.CoroutineContext
                return context.plus(second as kotlin.coroutines.CoroutineContext.Element)
            }
            19 -> {
                val composer = first as T0.n_2
                xf.g_2.b(composer, T0.t_2.K(1))
                return Unit
            }
            20 -> {
                val scrollState = second as B0_2
                // Pairs the value read from scrollState.a with whether the state's orientation is
                // vertical.
                return Qj.p_2.Z(
                    scrollState.a.i(),
                    scrollState.f.value == Y0_2.Vertical
                )
            }
            else -> return first == second
        }
    }
}
