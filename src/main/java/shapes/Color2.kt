package shapes

import androidx.compose.ui.graphics.Color

/** Compose colours in their packed form (Color.value as a Long), as the compiled code passes them. */
object Color2 {

    /**
     * The base colours of the theme's fallback schemes (ThemeKt: dark and light alike), packed: the
     * app's primary green (colorPrimary), its secondary blue (secondary) and an orange of the palette
     * as tertiary (no resource names a tertiary colour; a choice).
     */
    @JvmField
    val primaryBase: Long = Color(0xFF2E7D32).value.toLong()

    @JvmField
    val secondaryBase: Long = Color(0xFF1565C0).value.toLong()

    @JvmField
    val tertiaryBase: Long = Color(0xFFEF6C00).value.toLong()

    /** The colour's text as Compose writes it: Color(red, green, blue, alpha, colour space). */
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()

    /** The colour with its alpha replaced (Color.copy(alpha = alpha)), packed. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
