// Stand-in for the class the minifier merged into app.navigation as J_2; the member the files use is
// Compose UI's FontKt.Font(resId) with its defaults (weight Normal, style Normal), handed on to the library.
package app.navigation

import androidx.compose.ui.text.font.Font

object J_2 {
    /** Font(resId) */
    @JvmStatic
    fun l(resId: Int): Font = Font(resId)
}
