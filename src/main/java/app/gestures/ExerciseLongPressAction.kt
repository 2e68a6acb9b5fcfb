package app.gestures

import android.view.View
import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import exercise.ExerciseActionListener

/**
 * What a press on a single exercise of the plan list does: the plan page opens the exercise (its
 * edit sheet). kind is the row's action kind (26).
 */
class ExerciseLongPressAction(
    val adapter: PlanAdapter,
    val exercise: SingleExercise,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        (adapter.fragment as? ExerciseActionListener)?.onExerciseClicked(exercise)
    }
}
