// Names the minifier left for Compose UI text-style types (package c2), for the Kotlin files that still
// use them: k_2(value) boxes androidx.compose.ui.text.style.TextAlign from its Int value, as the
// minified code builds it (the only use of the name).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c2

import androidx.compose.ui.text.style.TextAlign

/** TextAlign(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End */
fun k_2(value: Int): TextAlign = TextAlign(value)
