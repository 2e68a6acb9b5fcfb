// Material 3's checkbox colours under the name the minifier left (P0.V3): what the decompiled checkbox
// calls (androidx.compose.material3.a_2.a, Checkbox in compiled form) are handed as their colours.
package P0

import androidx.compose.material3.CheckboxColors

/** androidx.compose.material3.CheckboxColors */
typealias V3 = CheckboxColors
