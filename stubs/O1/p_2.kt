// Compose UI's SemanticsNodeWithAdjustedBounds under the name the minifier left (O1.p_2): a semantics
// node (a) with its bounds adjusted to the window (b). The class is internal to Compose UI, so this is a
// plain stand-in holding the two values (the copy of the content-capture code reads only a).
package O1

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

class p_2(val a: SemanticsNode?, val b: IntRect)
