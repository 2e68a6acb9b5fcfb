// Names the minifier left for Compose UI's pointer input (package A1), for the Kotlin files that still
// use them: androidx.compose.ui.input.pointer.PointerInputChange's renamed a() is consume().
package A1

import androidx.compose.ui.input.pointer.PointerInputChange

/** PointerInputChange.consume() */
fun PointerInputChange.a() = consume()

