package exercise

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise

/** What a day page does for its exercise rows: open one, or open the exercise dialog (refreshPlan). */
interface ExerciseActionListener {
    fun onExerciseClicked(exercise: Exercise)
    fun refreshPlan()
}
