package Pg

import androidx.compose.runtime.Composer

/**
 * A composable without arguments that the minifier left as Pg.V_2.b, called in compiled form
 * (composer, changed flags) by its restart callback (Al.B_2 kind 25). No file shows what it draws,
 * so it draws nothing.
 */
object V_2 {
    @JvmStatic
    fun b(composer: Composer, changed: Int) {
    }
}
