// The Color.Companion constants under the letters the minifier gave them (see o1/GraphicsNames.kt), as
// Color values, for the readable files that write Color.j or Color.e where a Color is expected. (The
// minified files read the same letters as packed Long values through o1.q_2 and import package o1.)
package o1.colors

import androidx.compose.ui.graphics.Color

/** Color.LightGray */
inline val Color.Companion.e: Color get() = LightGray

/** Color.Transparent */
inline val Color.Companion.j: Color get() = Transparent
