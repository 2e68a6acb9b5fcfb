/*
 * Captures the arguments for MealPlanScreens.PlanDialogContent and, when invoked, forwards them
 * with p1 cast to T0.n_2 as composer; p2 is ignored and the result is always Unit.
 */
package app.databasetab

import app.planner2.PlannerViewModel
import app.database.DatabaseViewModel
import app.diary.MealPlanBuilderViewModel
import app.food.viewmodel.MultipleDaysDialogFragment
import T0.*

class PlanDialogLambda(
    val enabled: Boolean,
    val foodViewModel: MultipleDaysDialogFragment?,
    val planViewModel: PlannerViewModel,
    val databaseViewModel: DatabaseViewModel,
    val mealPlanBuilderViewModel: MealPlanBuilderViewModel,
    val onFinishListener: Function0<*>,
    val onRefresh: Function1<*, *>,
    val onClickButtonListener: Function3<*, *, *, *>,
    val selectedDays: f1.p_2<*>,
    val changedFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // changedFlags is ORed with 1 before going through T0.t_2.K, so the lowest bit is always
        // set in the last argument, whatever the caller supplied.
        val composer = p1 as T0.n_2?
        MealPlanScreens.PlanDialogContent(this.enabled, this.foodViewModel, this.planViewModel,
                this.databaseViewModel, this.mealPlanBuilderViewModel, this.onFinishListener,
                this.onRefresh, this.onClickButtonListener, this.selectedDays, composer,
                T0.t_2.K(this.changedFlags or 1))
        return Unit
    }
}
