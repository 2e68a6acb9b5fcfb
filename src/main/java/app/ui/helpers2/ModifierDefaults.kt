package app.ui.helpers2

import androidx.compose.ui.Modifier

/**
 * The modifier helper the meal photo card (app.animation3.MealCardSurface) calls with a named
 * argument, which the Java AppUiHelpers can't take.
 */
object ModifierDefaults {
    /** [modifier] with every other argument left at its default: nothing added to it. */
    fun withEmptyDefaults(modifier: Modifier): Modifier = modifier
}
