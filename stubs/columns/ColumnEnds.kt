// Readable name the decompiled Compose code gives to an outlined step (package columns): a spacer of
// the given height (dp), then the end of the node or group the caller opened (oe.b0_2.q).
package columns

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ColumnEnds {
    @JvmStatic
    fun endWithSpacer(modifier: Modifier, height: Int, composer: Composer, composerImpl: Composer, isNode: Boolean) =
        oe.b0_2.q(modifier, height.toFloat(), composer, composerImpl, isNode)
}
