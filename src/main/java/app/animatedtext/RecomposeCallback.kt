/*
 * A restart lambda that calls StringResources.ExpandableText again with the same captured
 * arguments and the given composer.
 */
package app.animatedtext

import androidx.compose.runtime.Composer
import ui.StringResources
import androidx.compose.ui.text.AnnotatedString

class RecomposeCallback(
    private val text: AnnotatedString,
    private val enabled: Boolean,
    private val modifier: h1.o_2,
    private val startOffset: Long,
    private val endOffset: Long,
    private val onExpandedListener: (Boolean) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored; only the stored changedFlags are used.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // changedFlags is ORed with 1 before it is passed through T0.t_2.K.
        val flags = T0.t_2.K(changedFlags or 1)
        StringResources.ExpandableText(
            text,
            enabled,
            modifier,
            startOffset,
            endOffset,
            onExpandedListener,
            composer,
            flags
        )
    }
}
