// Name the minifier left for navigation3's NavEntry.Content (package l5), for the Kotlin files that use
// it: a(composer) is the entry's Content, run in compiled form.
@file:Suppress("UNCHECKED_CAST")

package l5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.NavEntry

/** NavEntry.Content(), called with the caller's composer as compiled code calls a composable. */
fun NavEntry<*>.a(composer: Composer) {
    val content: @Composable () -> Unit = { Content() }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
