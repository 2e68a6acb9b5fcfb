/*
 * Supplies item content for three lists, chosen by caseIndex. Case 0 draws an image for a page,
 * case 1 draws an O_2 entry through F7.f_2.a, and the default case draws a V_2 entry through
 * S.e_2.j. items is indexed by the page or index argument. widgets supplies the painter for case 0
 * and, in the other cases, the value compared with index before an extra p0.d_2.d call. Case 0
 * builds its node with the m0, l or w0, t_2.G sequence and has no skip check. Cases 1 and default
 * compute dirty bits and pass them to Z before emitting anything.
 */
package ui.widgets

import I0.G_2
import T0.n_2
import T0.s_2
import T0.t_2
import Vc.z0_2
import ck.p_2
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.WidgetLibrary
import h1.o_2
import java.util.ArrayList
import support.F_2
import mf.O_2
import mf.V_2
import p0.m_2
import app.meals.ui.K_2
import T0.*

/**
 * captured must be a PagerState for caseIndex 0 and a K_2 for every other case. Otherwise the cast
 * inside f throws ClassCastException.
 */
class WidgetPagerLambda(
    val items: kotlin.collections.List<*>,
    val captured: Any?, // PagerState or K_2
    val widgets: kotlin.collections.List<*>,
    val caseIndex: Int
) : p_2 {
    override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (caseIndex) {
        0 -> {
            val page = (p2 as Number).toInt()
            val composer = p3 as n_2
            // items[page] must be a WidgetLibrary. It is handed to G_2 together with the
            // PagerState and page.
            val uiItem = items[page] as WidgetLibrary

            val modifier = androidx.compose.ui.graphics.a_2.a(
                androidx.compose.foundation.layout.c_2.f(o_2.d, 1.0f),
                G_2(captured as androidx.compose.foundation.pager.PagerState, page, uiItem, 1)
            )
            val measurePolicy = m_2.d(h1.c_2.h, false)
            val composerImpl = composer as s_2
            val compoundKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = h1.a_2.c(composer, modifier)
            val nodeFactory = G1.j_2.b
            composerImpl.m0()
            if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.w0()
            t_2.G(composer, G1.j_2.f, measurePolicy)
            t_2.G(composer, G1.j_2.e, localMap)
            val setCompoundKey = G1.j_2.g
            // z0_2.n runs only when S is set or when U() differs from the hash of T.
            if (composerImpl.S || composerImpl.U() != compoundKey) {
                z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
            }
            t_2.G(composer, G1.j_2.d, materialized)
            val cornerRadius = 20f
            val borderColor = md.c_2.o(composer, 2131101771)
            val backgroundColor = md.c_2.o(composer, 2131101695)
            val imageModifier = com.bumptech.glide.d_2.o0(
                o_2.d,
                cornerRadius,
                x0.f_2.b(cornerRadius),
                backgroundColor,
                borderColor,
                4
            )
            // The painter is the second value of the Pair entry at position page.
            val painter = ((widgets as ArrayList<*>)[page] as Pair<*, *>).second as androidx.compose.ui.graphics.painter.Painter
            // The description is built by F_2.o from page + 1 and "Widget image ", so page 0
            // passes 1.
            com.bumptech.glide.c_2.b(
                painter,
                F_2.o(page + 1, "Widget image "),
                imageModifier,
                null,
                E1.j_2.e,
                0.0f,
                null,
                composer,
                24584,
                104
            )
            // Only r(true) appears here, after the m0 above. Case 0 makes no i0 call.
            composerImpl.r(true)
            Unit
        }
        1 -> {
            val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as n_2
            val changed = (p4 as Number).toInt()
            var dirty = changed
            // Each part of dirty is filled only when its bits in changed are zero. scope adds 4 or
            // 2 from g(scope), and index adds 32 or 16 from e(index).
            if ((changed and 6) == 0) dirty = dirty or if ((composer as s_2).g(scope)) 4 else 2
            if ((changed and 48) == 0) dirty = dirty or if ((composer as s_2).e(index)) 32 else 16
            val composerImpl = composer as s_2
            // Example: changed 0 with both checks false gives dirty 18. Since 18 and 0x93 is 18,
            // not 146, Z gets 0 and true.
            if (composerImpl.Z(dirty and 1, (dirty and 0x93) != 146)) {
                val item = items[index] as O_2
                composerImpl.i0(992634647)

                p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(o_2.d, 16f))

                F7.f_2.a(item, captured as K_2, composerImpl, 0)
                composerImpl.i0(-383615665)
                // Qj.p_2.Y is applied to widgets, not items, so the second d_2.d call depends on
                // index matching the value taken from widgets.
                if (index == Qj.p_2.Y(widgets)) {
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(o_2.d, 16f))
                }
                // These two r(false) calls match the two i0 calls above in reverse order.
                composerImpl.r(false)
                composerImpl.r(false)
            } else {
                composerImpl.c0()
            }
            Unit
        }
        else -> {
            val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as n_2
            val changed = (p4 as Number).toInt()
            var dirty = changed
            if ((changed and 6) == 0) dirty = dirty or if ((composer as s_2).g(scope)) 4 else 2
            if ((changed and 48) == 0) dirty = dirty or if ((composer as s_2).e(index)) 32 else 16
            val composerImpl = composer as s_2
            if (composerImpl.Z(dirty and 1, (dirty and 0x93) != 146)) {
                val item = items[index] as V_2
                composerImpl.i0(1911555654)

                p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(o_2.d, 16f))

                // Follows the same flow as case 1, but items[index] must be a V_2, drawing goes
                // through S.e_2.j, and the i0 keys differ.
                S.e_2.j(item, captured as K_2, composerImpl, 0)
                composerImpl.i0(-492519578)
                if (index == Qj.p_2.Y(widgets)) {
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(o_2.d, 16f))
                }
                composerImpl.r(false)
                composerImpl.r(false)
            } else {
                composerImpl.c0()
            }
            Unit
        }
    }
}
