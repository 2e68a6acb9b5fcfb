package app.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/**
 * From the welcome screen to the onboarding's first question (the goal screen), as a new user who
 * is not redoing a diet and has no use case chosen yet (ObjectiveFragmentArgs' defaults).
 */
class WelcomeNavDirections(
    val isRedoingDiet: Boolean = false,
    val objectiveDiet: String? = null,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_objectiveFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isRedoingDiet", isRedoingDiet)
            putString("objectiveDiet", objectiveDiet)
        }
}
