// Readable name the decompiled Compose code gives to an outlined step (package spacing): a spacer
// of the given height (dp) on the modifier, then a string resource (support.F_2.p).
package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacedStrings {
    @JvmStatic
    fun spacerAndString(modifier: Modifier, height: Int, composer: Composer, id: Int, stringComposer: Composer): String =
        support.F_2.p(modifier, height.toFloat(), composer, id, stringComposer)
}
