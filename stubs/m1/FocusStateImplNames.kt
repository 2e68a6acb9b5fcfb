// Compose UI's focus state as an onFocusChanged callback receives it, under the other name the
// minifier left for it (m1.r_2, the FocusStateImpl the node hands out; m1.s_2 is the interface).
package m1

import androidx.compose.ui.focus.FocusState

/** androidx.compose.ui.focus.FocusState */
typealias r_2 = FocusState
