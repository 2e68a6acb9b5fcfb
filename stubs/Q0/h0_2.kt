// Plain stand-in for the foundation node the minifier left as Q0.h0_2 (the library keeps it
// internal): it holds the window insets not yet consumed (a), which the node's modifier-local
// observer replaces with the insets left once the consumed ones are excluded.
package Q0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class h0_2(insets: WindowInsets) {
    val a: MutableState<WindowInsets> = mutableStateOf(insets)
}
