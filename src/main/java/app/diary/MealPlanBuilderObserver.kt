package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment

class MealPlanBuilderObserver(val fragment: MealPlanBuilderFragment) {
    suspend fun observe() {
        // Collection starts on each STARTED and is cancelled whenever the view drops below
        // STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeMealPlanState(fragment)
        }
    }
}
