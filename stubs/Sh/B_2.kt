// A filled border's draw (private to Compose foundation's border modifier) under the name the
// minifier left (Sh.B_2): the content, then the outline's path (kind 25, a generic outline) or the
// given path (kind 24) filled with the brush. Hands on to the library's DrawScope.
package Sh

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class B_2(
    private val shape: Any,
    private val brush: Brush?,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val brush = brush ?: return
        val path = if (kind == 25) (shape as Outline.Generic).path else shape as Path
        scope.drawPath(path, brush)
    }
}
