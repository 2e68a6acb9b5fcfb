/*
 * Runs DarkThemeInitializer for the fragment on the main dispatcher, whatever coroutine context
 * the caller is on.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPlanBlock(
    private val fragment: PlanFragment
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            DarkThemeInitializer(fragment)()
        }
    }
}
