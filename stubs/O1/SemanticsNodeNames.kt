// Name the minifier left for Compose UI's SemanticsNode (package O1), for the Kotlin files that still
// use it: o_2 is androidx.compose.ui.semantics.SemanticsNode.
package O1

import androidx.compose.ui.semantics.SemanticsNode

/** androidx.compose.ui.semantics.SemanticsNode */
typealias o_2 = SemanticsNode
