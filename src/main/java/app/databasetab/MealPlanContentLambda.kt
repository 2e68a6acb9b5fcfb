/*
 * Captures the arguments for one of two calls and replays them when invoked: kind 0 calls
 * MealPlanScreens.MealPlanContent and kind 1 calls AbstractFormatEncoder.MealCard. Both
 * constructors fill the same ten fields, so most slots hold different types depending on kind and
 * are typed Any?. invoke reads kind, casts each slot back to the type its constructor stored, and
 * passes p1 as composer along with a per-branch constant run through T0.t_2.K.
 */
package app.databasetab

import app.planner2.PlannerViewModel
import app.database.DatabaseViewModel
import app.diary.MealPlanBuilderViewModel
import app.feature.common.AbstractFormatEncoder
import app.food.viewmodel.DialogArgsProvider
import app.food.viewmodel.MultipleDaysDialogFragment
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import T0.*

class MealPlanContentLambda : (Any?, Any?) -> Any? {

    // Set only by the constructors, 0 by the first and 1 by the second; invoke picks both its
    // branch and its casts from it, so each constructor's slot layout must match the casts of its
    // branch.
    val kind: Int
    val origin: String?
    val flag: Boolean
    // These seven slots are named after the kind 0 arguments; the kind 1 constructor stores
    // ComposeParams, label, meal, kcalToShow, launcher, user and dailyRecord in them, in that
    // order.
    val primaryViewModel: Any?
    val menuSharedViewModel: Any?
    val planViewModel: Any?
    val databaseViewModel: Any?
    val mealPlanBuilderViewModel: Any?
    val draletoAnalyticManager: Any?
    val extraParam: Any?

    constructor(
        primary: MultipleDaysDialogFragment?, flag: Boolean,
        menuShared: HomeViewModel, plan: PlannerViewModel,
        database: DatabaseViewModel,
        mealPlanBuilder: MealPlanBuilderViewModel,
        analytic: DraletoEventLogger, origin: String,
        extra: DialogArgsProvider?, unused: Int
    ) {
        // Kind 0 keeps each argument in the slot of the same name, so its casts in invoke line up
        // by name.
        this.kind = 0
        this.primaryViewModel = primary
        this.flag = flag
        this.menuSharedViewModel = menuShared
        this.planViewModel = plan
        this.databaseViewModel = database
        this.mealPlanBuilderViewModel = mealPlanBuilder
        this.draletoAnalyticManager = analytic
        this.origin = origin
        this.extraParam = extra
    }

    constructor(
        params: ComposeParams?, origin: String?,
        label: String?, meal: Meal, flag: Boolean,
        kcalToShow: String,
        launcher: h.d_2?, user: User,
        dailyRecord: DailyRecord, unused: Int
    ) {
        this.kind = 1
        this.primaryViewModel = params
        this.origin = origin
        // The label string and, two lines below, kcalToShow go into view-model-named slots; the
        // else branch of invoke reads them back from exactly these slots.
        this.menuSharedViewModel = label
        this.planViewModel = meal
        this.flag = flag
        this.databaseViewModel = kcalToShow
        this.mealPlanBuilderViewModel = launcher
        this.draletoAnalyticManager = user
        this.extraParam = dailyRecord
    }

    // Only p1 is used; p2 is ignored and every branch returns Unit.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as T0.n_2?
                val menuSharedViewModel = this.menuSharedViewModel as HomeViewModel
                val planViewModel = this.planViewModel as PlannerViewModel
                val databaseViewModel = this.databaseViewModel as DatabaseViewModel
                val mealPlanBuilderViewModel =
                    this.mealPlanBuilderViewModel as MealPlanBuilderViewModel
                val draletoAnalyticManager = this.draletoAnalyticManager as DraletoEventLogger
                val origin = this.origin as String
                // extraParam and primaryViewModel are cast as nullable, matching the nullable
                // constructor parameters, while origin is cast to a non-null String.
                val extraParam = this.extraParam as DialogArgsProvider?
                val changed = T0.t_2.K(2396681)
                MealPlanScreens.MealPlanContent(
                    this.primaryViewModel as MultipleDaysDialogFragment?, this.flag,
                    menuSharedViewModel, planViewModel, databaseViewModel,
                    mealPlanBuilderViewModel, draletoAnalyticManager, origin, extraParam,
                    composer, changed
                )
                return Unit
            }
            else -> {
                // Reached for any kind other than 0, which the constructors only set to 1; a slot
                // holding a type other than the one cast here throws ClassCastException.
                val composer = p1 as T0.n_2?
                val params = this.primaryViewModel as ComposeParams?
                val meal = this.planViewModel as Meal
                val kcalToShow = this.databaseViewModel as String
                val launcher = this.mealPlanBuilderViewModel as h.d_2?
                val user = this.draletoAnalyticManager as User
                val dailyRecord = this.extraParam as DailyRecord
                val changed = T0.t_2.K(152571913)
                // label is read as a nullable String from the menuSharedViewModel slot where the
                // second constructor put it.
                val label = this.menuSharedViewModel as String?
                AbstractFormatEncoder.MealCard(
                    params, this.origin, label, meal, this.flag, kcalToShow,
                    launcher, user, dailyRecord, composer, changed
                )
                return Unit
            }
        }
    }
}
