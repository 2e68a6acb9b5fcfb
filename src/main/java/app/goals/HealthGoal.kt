package app.goals

import android.content.Context
import app.locale.OnboardingConstants

/** The weight goals as the settings screens pick them. */
object HealthGoal {

    /**
     * The stored goal ("Perder Peso", "Ganar Peso", "Mantener Peso") for the goal text a dropdown
     * shows (or a stored value itself); maintenance for any other text.
     */
    @JvmStatic
    fun resolveGoal(context: Context, text: String): String = OnboardingConstants.goalFromText(context, text)
}
