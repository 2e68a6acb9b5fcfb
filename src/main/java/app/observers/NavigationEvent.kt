package app.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/**
 * From the welcome screen into the onboarding survey (its goal question), after the login sheet
 * opened there found no data for the account that signed in: the account still needs a plan. The
 * same action as WelcomeNavDirections, with its defaults.
 */
class NavigationEvent : NavDirections {
    override val actionId: Int
        get() = R.id.action_welcomeFragment_to_objectiveFragment

    override val arguments: Bundle
        get() = WelcomeNavDirections().arguments
}
