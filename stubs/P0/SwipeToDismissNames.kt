// Names the minifier left for Compose material3's swipe-to-dismiss box (package P0): T3_2 is
// androidx.compose.material3.SwipeToDismissBoxState and U3_2 its SwipeToDismissBoxValue (the pair
// whose saver keeps the current value, as Al/B_2 kind 20 does).
package P0

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

/** androidx.compose.material3.SwipeToDismissBoxState */
typealias T3_2 = SwipeToDismissBoxState

/** androidx.compose.material3.SwipeToDismissBoxValue */
typealias U3_2 = SwipeToDismissBoxValue
