// Names the minifier left for Compose UI's Modifier (package h1), for the Kotlin files that still use
// them: r_2 is androidx.compose.ui.Modifier and its renamed member f0 is Modifier.then.
package h1

import androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier */
typealias r_2 = Modifier

/** Modifier.then(other) */
fun Modifier.f0(other: Modifier): Modifier = then(other)
