// A draw-behind block of a decompiled drawWithCache (Vk.h_2): a draw step written as a plain function
// of its scope (a dispatcher) that draws behind the content, handed to the cache scope's
// onDrawWithContent (l1.b): the step is drawn, then the content. kind is the dispatcher kind that
// made it.
package Vk

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class h_2(private val block: (Any?) -> Any?, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        block(scope)
        scope.drawContent()
    }
}
