// Names the minifier left for navigation3's NavEntry (package l5, h_2), for the Kotlin files that use
// it: h_2 is androidx.navigation3.runtime.NavEntry; its renamed a is the entry's contentKey (the value
// the screens match entries by) and a(composer) its Content, run in compiled form.
@file:Suppress("UNCHECKED_CAST")

package l5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.NavEntry

/** androidx.navigation3.runtime.NavEntry */
typealias h_2 = NavEntry<*>

/** NavEntry.contentKey */
val NavEntry<*>.a: Any get() = contentKey

/** NavEntry.Content(), called with the caller's composer as compiled code calls a composable. */
fun NavEntry<*>.a(composer: Composer) {
    val content: @Composable () -> Unit = { Content() }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
