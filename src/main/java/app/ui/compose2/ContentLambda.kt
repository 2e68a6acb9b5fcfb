package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * A menu's column content (ToggleRowLambda kind 0): runs [content], a composable lambda in compiled
 * form, with the composer it is given; [kind] is the lambda's kind.
 */
class ContentLambda(val kind: Int, val content: Function2<*, *, *>) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
