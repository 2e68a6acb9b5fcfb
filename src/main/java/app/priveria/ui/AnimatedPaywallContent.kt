package app.priveria.ui

import H1.q0_2
import P0.l4_2
import T0.e1
import y0.C0_2
import y0.p0_2
import T0.*

/**
 * Two composable lambdas sharing one class, selected by [kind]:
 * 0 shows a full-width label in [state] inside an animated visibility scope,
 * any other value builds a layout modifier that keeps a minimum size derived from the text style [state].
 */
class AnimatedPaywallContent(
    @JvmField val state: R1.Y_2,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = p2 as T0.n_2
                // The second argument is 20f + 32, which evaluates to 52f.
                val modifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.f(h1.o_2.d, 1.0f), 20f + 32, 0.0f, 2
                )
                // The label text is read through the composer from the given resource id and drawn
                // with this.state as its style.
                l4_2.b(
                    y7.c_2.N(composer, 2132018050), modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    l0.c_2(19), this.state, composer, 48, 1572864, 65532
                )
                Unit
            }
            else -> {
                val composer = p2 as T0.n_2
                val composerImpl = composer as T0.s_2
                // Opens a group that r(false) closes just before returning, so every path through
                // this branch must reach that call.
                composerImpl.i0(1582736677)
                val density = composerImpl.k(q0_2.h) as androidx.compose.ui.unit.Density
                val fontFamilyResolver = composerImpl.k(q0_2.k) as V1.i_2
                val layoutDirection = composerImpl.k(q0_2.n) as e2.m_2
                val style = this.state

                // Style resolved for the current layout direction, remembered per style and direction.
                val styleChanged = composerImpl.g(style) or composerImpl.e(layoutDirection.ordinal)
                // Each U() reads the next slot in order, so these reads must keep the same order
                // and count on every composition.
                var resolvedStyleSlot = composerImpl.U()
                val empty = T0.m_2.a
                if (styleChanged || resolvedStyleSlot === empty) {
                    resolvedStyleSlot = R1.s_2.m(style, layoutDirection)
                    composerImpl.t0(resolvedStyleSlot)
                }
                val resolvedStyle = resolvedStyleSlot as R1.Y_2

                // Typeface state resolved from the font attributes of the resolved style.
                val fontChanged = composerImpl.g(fontFamilyResolver) or composerImpl.g(resolvedStyle)
                var typefaceSlot = composerImpl.U()
                if (fontChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Attributes the style leaves unset fall back to weight V1.u_2.h, style 0 and
                    // synthesis 65535.
                    val fontWeight = spanStyle.c ?: V1.u_2.h
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    typefaceSlot = (fontFamilyResolver as V1.k_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composerImpl.t0(typefaceSlot)
                }
                val typeface = typefaceSlot as e1

                // Minimum size holder, created once and refreshed whenever one of its inputs changes.
                var minSizeSlot = composerImpl.U()
                if (minSizeSlot === empty) {
                    val initialTypeface = typeface.value
                    val created = C0_2()
                    minSizeSlot = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontFamilyResolver
                    created.d = style
                    created.e = initialTypeface
                    created.f = p0_2.b(style, density, fontFamilyResolver)
                    composerImpl.t0(minSizeSlot)
                }
                val minSize = minSizeSlot as C0_2
                val currentTypeface = typeface.value
                // Layout direction is compared by identity and the rest by equality. Any
                // difference updates the holder in place and recomputes f.
                if (layoutDirection !== minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
                    resolvedStyle != minSize.d || currentTypeface != minSize.e
                ) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontFamilyResolver
                    minSize.d = resolvedStyle
                    minSize.e = currentTypeface
                    minSize.f = p0_2.b(resolvedStyle, density, fontFamilyResolver)
                }

                // The measure lambda is rebuilt only when the composer reports minSize as changed,
                // or on first composition.
                val minSizeChanged = composerImpl.i(minSize)
                var measureSlot = composerImpl.U()
                if (minSizeChanged || measureSlot === empty) {
                    measureSlot = Gl.g_2(minSize, 10)
                    composerImpl.t0(measureSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.ui.layout.a_2.b(h1.o_2.d, measureSlot as (Any?, Any?, Any?) -> Any?)
                // Closes the group opened with i0 above.
                composerImpl.r(false)
                result
            }
        }
    }
}
