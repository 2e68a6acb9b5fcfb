package drawing

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The draw block of UiHelpers.RenderLabeledText (kind 24): the text is drawn only once its layout
 * fits ([ready] turns true in fitting.FitTextLayoutCallback), so the sizes tried before are never seen.
 */
class ReadyDrawLambda(private val ready: State<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (ready.value == true) {
            (scope as ContentDrawScope).drawContent()
        }
        return Unit
    }
}
