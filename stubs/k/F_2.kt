// An outlined step of compiled Compose code the minifier left as k.F_2 (the AI records banner,
// Q7.AppHelpers, ends with it): g closes the two layout nodes its caller still has open (endNode() for
// each true flag, endReplaceGroup() for a false one, as T0's r does) and then ends the restart group,
// handing back its scope. The reading comes from the nodes the caller opens before the call.
package k

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

object F_2 {
    @JvmStatic
    fun g(composer: Composer, firstIsNode: Boolean, secondIsNode: Boolean): ScopeUpdateScope? {
        if (firstIsNode) composer.endNode() else composer.endReplaceGroup()
        if (secondIsNode) composer.endNode() else composer.endReplaceGroup()
        return composer.endRestartGroup()
    }
}
