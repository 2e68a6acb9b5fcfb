package app.locale

import android.content.Context
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.R

/**
 * The weight goals as onboarding and the stored user know them: value is the text kept in
 * diet.goal and in the "objetivo" field of the user document (in Spanish, as Diet reads it),
 * labelRes the text the goal dropdown shows.
 */
enum class OnboardingConstants(val value: String, val labelRes: Int) {
    LOSE_WEIGHT("Perder Peso", R.string.lose_weight),
    GAIN_WEIGHT("Ganar Peso", R.string.gain_weight),
    MAINTAIN_WEIGHT("Mantener Peso", R.string.maintain_weight);

    companion object {

        /**
         * The stored goal for the text of a dropdown item (the label in the app's language). A
         * text that is no goal label, or is already a stored value, keeps maintenance unless it
         * equals a stored value.
         */
        @JvmStatic
        fun goalFromText(context: Context, text: String): String {
            val goal = entries.firstOrNull { context.getString(it.labelRes) == text }
                ?: entries.firstOrNull { it.value == text }
                ?: MAINTAIN_WEIGHT
            return goal.value
        }

        /**
         * The mass unit code of the signed-in user ("metric" or "imperial"); "metric" while no
         * user is read.
         */
        @JvmStatic
        val measurementSystem: String
            get() = UserSession.currentUser?.preferences?.metricPreferences?.massVolumeUnit
                ?: MassVolumeUnit.METRIC.code
    }
}
