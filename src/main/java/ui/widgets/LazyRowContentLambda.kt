/*
 * Passes the LazyListScope to r0.g_2.q with index, a K_2(29) and item content made from a
 * LazyDotItemLambda wrapped by b1.c_2. The fields spacing and cornerRadius fill the dot's
 * dotSpacing and dotPadding parameters.
 */
package ui.widgets

import Ag.K_2
import ck.k_2

class LazyRowContentLambda(
    val index: Int,
    val stateHolder: androidx.compose.foundation.pager.PagerState,
    val selectedColor: Long,
    val unselectedColor: Long,
    val dotSize: Float,
    val spacing: Float,
    val cornerRadius: Float
) : k_2 {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
        val key = K_2(29)
        val contentType = LazyDotItemLambda(stateHolder, selectedColor, unselectedColor, dotSize, spacing, cornerRadius)
        val itemContent = b1.c_2(-2093431914, contentType, true)
        r0.g_2.q(scope, index, key, itemContent, 4)
        return Unit
    }
}
