// Plain stand-in for a Material 3 composable the minifier left as P0.I1 and the app calls in compiled
// form (a(composer, changed)); the library class behind the name can't be told from its one use.
package P0

import androidx.compose.runtime.Composer

fun interface I1 {
    fun a(composer: Composer, changed: Int)
}
