package app.listeners

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The plan screen's answers to taps on its list (the PlanAdapter's fragment): an exercise row
 * chosen, and a meal header's menu opened at [anchor] ([isEmpty]: the meal has no items yet).
 */
interface ActionListener {
    fun onExerciseSelected(exercise: SingleExercise)
    fun onMealHeaderClick(meal: Meal, anchor: View, isEmpty: Boolean)
}
