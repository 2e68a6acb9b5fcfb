package app.ui.compose2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R

/**
 * The settings menu's way to the language and units screen (settingsRouteCoroutine's
 * "languageAndUnits" entry), in the form navigation's generated
 * directions take; the action takes no arguments. No navigation graph in the tree holds the action
 * yet, so navigating with it throws until one does.
 */
class SettingsStandardFragmentDirections private constructor() {
    companion object {
        fun actionToSettingsLanguageAndUnitsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToSettingsLanguageAndUnitsFragment)
    }
}
