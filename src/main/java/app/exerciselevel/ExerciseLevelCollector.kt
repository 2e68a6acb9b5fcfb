/*
 * Passes every value from the fragment's level view-model loading flow to a DispatchCollector
 * built with mode 3. The call suspends until the flow ends or collection is cancelled.
 */
package app.exerciselevel

import app.observers.DispatchCollector
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelFragment

class ExerciseLevelCollector(private val fragment: ExerciseLevelFragment) {
    suspend fun collectLevels(){
        fragment.levelViewModel.loadingFlow.collect(
            DispatchCollector(fragment, 3)
        )
    }
}
