package listeners

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu

/** Takes the exercise tapped in the exercise search list (MultiViewAdapter, mode 2). */
interface ExerciseClickListener {
    fun onExerciseClicked(exercise: ExerciseSearchMenu)
}
