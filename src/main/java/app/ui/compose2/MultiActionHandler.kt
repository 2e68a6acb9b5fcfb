package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

/**
 * A handler of no arguments the minifier merged from several screens; [kind] picks what it does,
 * each constructor fixes the kind it serves. Written are the kinds of the meal rows and the serving
 * list (the other screens that name this class build it with other arguments still unwritten):
 * 1: a meal item row of the day (MealItemRenderer) was swiped away: once its exit animation is done
 *    (AnimatedMealItems' removed effect) the item is deleted from its meal and the day stored.
 * 2: the edit icon of a serving the user created (AnimatedVisibilityContent2): the serving becomes
 *    the one the serving editor edits, the list of created servings closes and the editor opens.
 * 3: an edited repetitive item was stored (RepetitiveItemSaveAction): the meal-plan builder takes it in.
 * [flag] is the false the callers pass; nothing tells what it switches.
 */
class MultiActionHandler private constructor(
    private val params: ComposeParams?,
    @Suppress("unused") private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : () -> Unit {

    /** Kind 1: the meal item row's handler. */
    constructor(params: ComposeParams?, flag: Boolean, mealItem: MealItem, meal: Meal?, kind: Int) :
        this(params, flag, mealItem as Any?, meal as Any?, kind)

    /** Kind 2: the created serving's edit handler. */
    constructor(params: ComposeParams?, flag: Boolean, serving: CustomServing, listShown: MutableState<Boolean>, kind: Int) :
        this(params, flag, serving as Any?, listShown as Any?, kind)

    /** Kind 4: the "connect a device" action of an empty health widget of the progress tab (ReorderableWidgetItem2). */
    constructor(viewModel: app.progress.ProgressTrackerViewModel?, userState: MutableState<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User?>?, navigator: androidx.fragment.app.FragmentActivity?, kind: Int) :
        this(null, false, userState as Any?, navigator as Any?, kind)

    /** Kind 3: what runs once the multiple-days sheet stored an edited repetitive item (RepetitiveItemSaveAction). */
    constructor(navigator: app.planner2.PlannerViewModel, callback: app.diary.PlanCalendarViewModel, item: com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem, type: Int) :
        this(null, false, navigator as Any?, Pair(callback, item) as Any?, type)

    override fun invoke() {
        when (kind) {
            3 -> {
                // As AddMultipleDaysAction's update: the meal-plan builder takes the item in; the plan reads it on its next load.
                val navigator = first as app.planner2.PlannerViewModel
                val (callback, item) = second as Pair<*, *>
                if (navigator.isBuildingMealPlan) {
                    (callback as app.diary.PlanCalendarViewModel).applyRepetitiveItem(item as com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem)
                }
            }
            1 -> {
                val mealItem = first as MealItem
                val meal = second as Meal?
                params?.planViewModel?.deleteItemList(listOf(mealItem), meal)
            }
            2 -> {
                val serving = first as CustomServing
                @Suppress("UNCHECKED_CAST")
                val listShown = second as MutableState<Boolean>
                val databaseViewModel = params?.databaseViewModel ?: return
                databaseViewModel.servingSelection.value = serving
                listShown.value = false
                databaseViewModel.servingSheetVisible.value = true
            }
            4 -> {
                val activity = second as androidx.fragment.app.FragmentActivity? ?: return
                activity.startActivity(android.content.Intent(activity, com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity::class.java))
            }
            else -> throw IllegalArgumentException("MultiActionHandler kind $kind")
        }
    }
}
