// Names the minifier left for constraintlayout-compose (package k2), for the Kotlin files that still
// use them: p_2 is androidx.constraintlayout.compose.ConstraintLayoutScope, the scope the inline
// ConstraintLayout remembers and lays its children out in.
package k2

import androidx.constraintlayout.compose.ConstraintLayoutScope

/** androidx.constraintlayout.compose.ConstraintLayoutScope */
typealias p_2 = ConstraintLayoutScope
