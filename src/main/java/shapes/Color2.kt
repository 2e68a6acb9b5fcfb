package shapes

import androidx.compose.ui.graphics.Color

/** Compose colours in their packed form (Color.value as a Long), as the compiled code passes them. */
object Color2 {

    /** The colour's text as Compose writes it: Color(red, green, blue, alpha, colour space). */
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()

    /** The colour with its alpha replaced (Color.copy(alpha = alpha)), packed. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
