package app.theme

import app.analytics.flags.ExerciseViewModel

/**
 * The colours the progress tab's calorie-goal sheet is drawn with (ProgressTabComposable variant 1):
 * the app's colour holder (ExerciseViewModel, as the attribution screen uses it), its colours packed
 * as the compiled background modifier takes them.
 */
class ThemeColors(private val colors: ExerciseViewModel) {
    fun backgroundColor(): Long = colors.backgroundColor().value.toLong()
}

/** The app's accent (R.color.AccentColor), the fill of the goal and calories dashboard's save button. */
val AccentColor: androidx.compose.ui.graphics.Color = theme.PrimaryButtonColor
