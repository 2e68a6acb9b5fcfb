/*
 * Draws one indicator dot for a given index. The dot matching stateHolder.currentPage gets
 * selectedColor and a target of dotSize; any other dot gets unselectedColor and dotSpacing.
 * f0.h_2.a turns that target into a State, whose value is applied through c_2.p to the padded,
 * coloured modifier.
 */
package ui.widgets

import androidx.compose.runtime.State
import T0.n_2
import T0.s_2
import ck.p_2
import h1.o_2
import p0.m_2
import T0.*

class LazyDotItemLambda(
    val stateHolder: androidx.compose.foundation.pager.PagerState,
    val selectedColor: Long,
    val unselectedColor: Long,
    val dotSize: Float,
    val dotSpacing: Float,
    val dotPadding: Float
) : p_2 {
    override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = run {
        val index = (p2 as Number).toInt()
        val composer = p3 as n_2
        val changed = (p4 as Number).toInt()
        var dirty = changed
        if ((changed and 0x70) == 0) dirty = dirty or if ((composer as s_2).e(index)) 32 else 16
        // Example: changed 0 with e(index) false gives dirty 16, and 16 and 0x2D1 is 16, not 144,
        // so the dot is drawn without asking J(). With changed 128, dirty becomes 144 and J()
        // decides.
        if ((dirty and 0x2D1) != 144 || !(composer as s_2).J()) {
            val selected = stateHolder.currentPage == index
            val color = if (selected) selectedColor else unselectedColor
            val collapsed: State<Any?> = f0.h_2.a(if (selected) dotSize else dotSpacing, null, "dotSizeAnimation", composer, 384, 10)

            val padded = androidx.compose.foundation.layout.b_2.m(o_2.d, dotPadding, 0f, 2)
            val background = androidx.compose.foundation.a_2.b(padded, color, x0.f_2.a)
            val sized = androidx.compose.foundation.layout.c_2.p(background, (collapsed.value as e2.f_2).value)
            m_2.a(sized, composer, 0)
        } else {
            (composer as s_2).c0()
        }
        Unit
    }
}
