// A compiled-Compose layout step the compiler outlined and the minifier merged into support.F_2 (whose
// file another part keeps), written as an extension of it: h(modifier, height, composer, isNode) is a
// spacer of that height, then the end of the group the caller opened (a layout node when isNode), then
// the end of the restart group, whose scope is returned (null when nothing read can recompose), as F_2.g
// does for two groups. Each step hands on to the Compose runtime.
package support.steps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import support.F_2

/** Spacer(modifier.height(height)), the caller's group ended, then the restart group. */
fun F_2.h(modifier: Modifier, height: Float, composer: Composer, isNode: Boolean): ScopeUpdateScope? {
    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, height))
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    return composer.endRestartGroup()
}
