// Name the minifier left for Compose UI's TextDecoration (package c2): l is
// androidx.compose.ui.text.style.TextDecoration and a its mask (what its saver keeps).
package c2

import androidx.compose.ui.text.style.TextDecoration

/** androidx.compose.ui.text.style.TextDecoration */
typealias l = TextDecoration

/** TextDecoration.mask */
val TextDecoration.a: Int get() = mask
