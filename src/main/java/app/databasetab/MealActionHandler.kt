package app.databasetab

import androidx.compose.ui.geometry.Offset

/**
 * The gesture handlers of the database tab's sheets that capture nothing, one shared instance each.
 * TAP: the tap handler of TapGestureHandler's tap detector; the tap is taken and does nothing, so it
 * does not reach what lies below.
 */
class MealActionHandler private constructor(@Suppress("unused") private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) = Unit

    companion object {
        @JvmField
        val TAP = MealActionHandler(0)
    }
}
