// The border modifier's draw without a border (private to Compose foundation) under the name the
// minifier left (ge.v2_2, kind 29): the content alone.
package ge

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class v2_2(private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
    }
}
