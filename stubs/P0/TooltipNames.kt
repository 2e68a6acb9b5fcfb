// Material 3's tooltip state under the name the minifier left (P0.B4_2).
package P0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/** androidx.compose.material3.TooltipState */
@OptIn(ExperimentalMaterial3Api::class)
typealias B4_2 = TooltipState
