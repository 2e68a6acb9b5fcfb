package phase

import androidx.annotation.Keep
import app.locale.OnboardingConstants
import java.io.Serializable

/**
 * A phase of the user's plan (losing, gaining or keeping weight between two dates) as the app
 * uses it, made from the backend's PhaseDTO: its id, its dates as the backend writes them (no
 * start date for a phase not begun), the goal, and the weights at its start, at its end and
 * aimed at.
 */
@Keep
data class Phase(
    val id: String,
    val startDate: String?,
    val endDate: String,
    val goal: OnboardingConstants,
    val startWeight: Double,
    val endWeight: Double,
    val targetWeight: Double
) : Serializable
