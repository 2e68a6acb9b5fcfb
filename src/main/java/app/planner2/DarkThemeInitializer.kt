package app.planner2

import androidx.appcompat.app.AppCompatDelegate
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The plan page's first-start theme set-up: applies the night mode the user chose in the settings
 * (keyDarkMode: 0 follows the system, 1 light, 2 dark). Any other stored value leaves the current
 * night mode as it is. Runs on the main thread (LoadPlanBlock).
 */
class DarkThemeInitializer(private val fragment: PlanFragment) {

    operator fun invoke() {
        when (fragment.getPlanViewModel().getMSharedPreferencesDraleto().preferences.getInt("keyDarkMode", 0)) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
