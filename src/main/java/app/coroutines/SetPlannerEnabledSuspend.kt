/*
 * Enables the planner preference for the given user by sending a one-entry map with "planificador"
 * set to true.
 */
package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class SetPlannerEnabledSuspend(
    private val owner : PayWallLauncher,
    private val user: User

) {

    suspend operator fun invoke() {

        owner.planner.updatePreferences(
            hashMapOf(
                "planificador" to true,
            ),
            user
        )
    }
}
