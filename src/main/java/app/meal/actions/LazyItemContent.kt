/*
 * Provides seven small composable bodies selected by caseIndex, all coloured from one
 * backgroundColor. Cases 0 and 5 and the default emit a p0.d_2.d element with a background, sized
 * by c_2.h(…, 20f); the default first adds c_2.f(…, 1f). Cases 1 and 2 draw through a memoised
 * CanvasDrawer at height 34f, and cases 3 and 4 show the fixed text "0" or "1". All cases except 3
 * and 4 call only c0() when the flags masked with 81 equal 16 and J() returns true.
 */
package app.meal.actions

import P0.l4_2
import app.feature.common.AlphaModifiers
import app.navigation.UiHelpers
import app.ui.actions2.StringResources
import app.util.dates.AppUtils
import app.util3.AppUtilsKt
import T0.*
import androidx.compose.runtime.Composer

/**
 * Any caseIndex outside 0 to 5 falls through to the default branch.
 */
class LazyItemContent(
    val backgroundColor: Long,
    val caseIndex: Int
): Function3<Any, T0.n_2, Int, Unit> {

    /**
     * Only p2 and p3 are read; no branch uses p1. p2 must be a T0.s_2 wherever it is cast.
     */
    override fun invoke(p1: Any, p2: T0.n_2, p3: Int) = when (caseIndex) {
        0 -> {
            val composer = p2
            val flags = p3

            if ((flags and 81) == 16 && (composer as T0.s_2).J()) {
                composer.c0()

            } else {
                // Cases 0 and 5 are identical, so a change to one has to be made in the other to
                // keep them matching.
                val mod = androidx.compose.foundation.layout.c_2.h(h1.o_2.d, 20f)
                p0.d_2.d(composer, androidx.compose.foundation.a_2.b(mod, backgroundColor, o1.I_2.a))

            }
            Unit
        }

        1 -> {
            val composer = p2
            val flags = p3

            if ((flags and 0x51) == 0x10 && (composer as T0.s_2).J()) {
                composer.c0()

            } else {
                val height = 34f
                val fillColor = AppUtils.getColor(composer, 2131101177)
                val mod = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, height)
                val impl = composer as T0.s_2
                // i0 opens a group with a fixed key that differs from case 2's key, and r(false)
                // closes it after the drawer slot is read or written.
                impl.i0(1731313630)
                // Because or does not short-circuit, both f() calls run on every pass, so both
                // colours are checked even when the first already reports a change.
                val changed = impl.f(fillColor) or impl.f(backgroundColor)
                var drawer = impl.U()
                // The drawer is rebuilt only when a colour changed or U() returned Composer.Empty.
                // Otherwise the stored instance is reused instead of allocating one per pass.
                if (changed || drawer === Composer.Empty) {
                    // Apart from the group key, the second argument 0 is the only thing that
                    // separates case 1 from case 2, which passes 1.
                    val created = CanvasDrawer(height, 0, fillColor, backgroundColor)
                    impl.t0(created)
                    drawer = created
                }
                val onDraw = drawer as Function1<*, *>
                impl.r(false)
                // The drawer is drawn into mod, whose height value 34f is the same one the drawer
                // itself receives.
                AlphaModifiers.drawCanvas(mod, onDraw, impl, 6)
            }
            Unit
        }

        2 -> {
            val composer = p2
            val flags = p3

            if ((flags and 0x51) == 0x10 && (composer as T0.s_2).J()) {
                composer.c0()

            } else {
                val height = 34f
                val fillColor = AppUtils.getColor(composer, 2131101177)
                val mod = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, height)
                val impl = composer as T0.s_2
                impl.i0(1731335418)
                val changed = impl.f(fillColor) or impl.f(backgroundColor)
                var drawer = impl.U()
                if (changed || drawer === Composer.Empty) {
                    val created = CanvasDrawer(height, 1, fillColor, backgroundColor)
                    impl.t0(created)
                    drawer = created
                }
                val onDraw = drawer as Function1<*, *>
                impl.r(false)
                AlphaModifiers.drawCanvas(mod, onDraw, impl, 6)
            }
            Unit
        }

        3 -> {
            val composer = p2

            val mod = androidx.compose.foundation.layout.c_2.f(h1.o_2.d, 1f)
            // Cases 3 and 4 do not check the flags and always emit. The size comes from
            // scaledTextSize(composer, 60) and the font from a font resource.
            val fontSize = StringResources.scaledTextSize(composer, 60)
            val fontFamily = AppUtilsKt.fontFamilyOf(UiHelpers.fontOf(2131296279))
            // style1 carries backgroundColor as its first argument, while the third argument of
            // l4_2.b itself is left at 0L.
            val style1 = R1.Y_2(backgroundColor, fontSize, null, fontFamily, 0L, null, 0, 0, 0L, 16777180)

            l4_2.b(
                "0", mod, 0L, 0L, null, null, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0, null, style1,
                composer, 54, 0, 130044
            )

            Unit
        }

        4 -> {
            val composer = p2

            val mod = androidx.compose.foundation.layout.c_2.f(h1.o_2.d, 1f)
            val fontSize = StringResources.scaledTextSize(composer, 60)
            val fontFamily = AppUtilsKt.fontFamilyOf(UiHelpers.fontOf(2131296279))
            val style1 = R1.Y_2(backgroundColor, fontSize, null, fontFamily, 0L, null, 0, 0, 0L, 16777180)

            // Same as case 3 except that the displayed string is "1".
            l4_2.b(
                "1", mod, 0L, 0L, null, null, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0, null, style1,
                composer, 54, 0, 130044
            )

            Unit
        }

        5 -> {
            val composer = p2
            val flags = p3

            if ((flags and 81) == 16 && (composer as T0.s_2).J()) {
                composer.c0()

            } else {
                val mod = androidx.compose.foundation.layout.c_2.h(h1.o_2.d, 20f)
                p0.d_2.d(composer, androidx.compose.foundation.a_2.b(mod, backgroundColor, o1.I_2.a))

            }
            Unit

        }

        else -> {
            val composer = p2
            val flags = p3

            if ((flags and 81) == 16 && (composer as T0.s_2).J()) {
                composer.c0()

            } else {
                // The default branch differs from cases 0 and 5 only in applying c_2.f(…, 1f)
                // before c_2.h(…, 20f).
                val width = androidx.compose.foundation.layout.c_2.f(h1.o_2.d, 1f)
                val mod = androidx.compose.foundation.layout.c_2.h(width, 20f)
                p0.d_2.d(composer, androidx.compose.foundation.a_2.b(mod, backgroundColor, o1.I_2.a))

            }
            Unit
        }

    }

}
