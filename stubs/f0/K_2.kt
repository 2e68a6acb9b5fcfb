// Plain stand-in for an animation-core composable the minifier left as f0.K_2 and the app calls in
// compiled form (a(composer, changed)); the library class behind the name can't be told from its one use.
package f0

import androidx.compose.runtime.Composer

fun interface K_2 {
    fun a(composer: Composer, changed: Int)
}
