package colors

import androidx.compose.ui.graphics.Color

/** An ARGB colour int (as ContextCompat.getColor gives it) as a Compose [Color]. */
fun Int.toColorLong(): Color = Color(this)
