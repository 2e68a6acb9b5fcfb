/*
 * Handles the confirm action of a multiple-days dialog, adding one database item (food, planner
 * food or recipe) to several dates and meal slots, or rewriting an existing repetition of it. When
 * invoked, it first checks that the user is premium. It then counts the selected meal slots, logs
 * an analytics event and shows a spinner. After that it either copies the stored
 * RepetitiveRegularItem with the new dates, meals and item, or builds a new one with fresh
 * identifiers. The result goes either to the meal-plan builder or to the database view model,
 * depending on whether a meal plan is being built. Every MutableState and list is read at the
 * moment of invocation, so the action reflects the dialog's state when tapped.
 */
package app.databasetab

import app.planner2.isPremium
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.actions2.ActionLambda
import app.common.LogUtils
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.dialogs2.SpinnerFragment
import app.dispatch2.DailyRecordList
import app.dispatch5.ComposeHelper
import app.food.viewmodel.MultipleDaysDialogFragment
import app.handlers.ResultCallback
import app.ui.actions2.ViewUtils
import app.observers.LiveDataObserver
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import app.util.dates.AppUtils as DateUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fetchRepetitiveRegularItemSelected
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.FoodPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.FoodPlannerPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecipePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RegularItemPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.toFoodPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.toPlannerFoodPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.toRecipePlanItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toPlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toRecipeModel
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so it can be passed wherever a no-argument click handler is expected; the
 * five meal flags, loading state and date lists are shared with the dialog that owns them.
 */
class AddMultipleDaysAction(
    private val fragment: MultipleDaysDialogFragment,
    private val isMidMorningSelected: MutableState<Boolean>,
    private val isMidAfternoonSelected: MutableState<Boolean>,
    private val isBreakFastSelected: MutableState<Boolean>,
    private val isLunchSelected: MutableState<Boolean>,
    private val isDinnerSelected: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val loadingDefault: MutableState<Any>,
    private val user: MutableState<User?>,
    private val selectedDates: DailyRecordList,
    private val mealSelectedIds: DailyRecordList,
    private val newDates: DailyRecordList,
    private val deleteDates: DailyRecordList,
    private val draletoAnalyticManager: DraletoEventLogger,
    private val origin: String,
    private val menuSharedViewModel: HomeViewModel,
    private val planViewModel: PlannerViewModel,
    private val mealPlanBuilder: PlanCalendarViewModel,
    private val databaseViewModel: DatabaseViewModel,
    private val isUpdating: Boolean
) : () -> Unit {
    /**
     * The current user from menuSharedViewModel must already be loaded, or the non-null assertion
     * throws before anything else runs.
     */
    override fun invoke() {
            if (menuSharedViewModel.userLiveData.value!!.isPremium()) {
                // Counts the ticked meal slots, for example breakfast and dinner ticked gives 2;
                // the count only feeds the analytics bundle.
                var countMeals = 0
                if (isMidMorningSelected.value) countMeals++
                if (isMidAfternoonSelected.value) countMeals++
                if (isBreakFastSelected.value) countMeals++
                if (isLunchSelected.value) countMeals++
                if (isDinnerSelected.value) countMeals++

                isLoading.value = true

                // Every entry of selectedDates must be a Date, or the cast throws; each one is
                // converted to UTC before being stored.
                val listDates = selectedDates
                    .map { DateUtils.toUtcDate(it as Date) }

                // The runtime type of the selected item decides which conversion branch runs
                // below, in both the update and the insert path.
                val item: RegularItem = databaseViewModel.selectedItem.value!!
                val sizeDays = selectedDates.size
                val bundle = Bundle()
                bundle.putInt("numberDays", sizeDays)
                bundle.putInt("numberMeals", countMeals)
                // Reading the name and brand is guarded so that a failure there still lets the
                // event be logged with the day and meal counts; the brand is added only for a Food
                // with a non-empty brand.
                try {
                    bundle.putString("name", item.name)
                    if (item is Food) {
                        if (!item.brand.isNullOrEmpty()) {
                            bundle.putString("brand", item.brand)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The same bundle is logged and then sent under the event name "addMultipleDays".
                LogUtils.logEvent("logEvent tapAddMultipleDays ", bundle, "LogEvent", draletoAnalyticManager)
                    .sendEvent(bundle, "addMultipleDays")

                (loadingDefault.value as SpinnerFragment).show(fragment.parentFragmentManager, "loading")

                // Update path: the item is converted again, but the existing repetition keeps its
                // identifiers.
                if (isUpdating) {
                    println("isUPDATING")
                    var regularItem: RegularItemPlanItem
                    if (item is PlannerFood) {
                        regularItem =
                            item.toPlannerFoodModel().toPlannerFoodPlanItem(null)
                    } else if (item is Food) {
                        regularItem = item.toFoodModel().toFoodPlanItem(null)
                    } else if (item is Recipe) {
                        val recipe: Recipe = item
                        regularItem =
                            recipe.toRecipeModel().toRecipePlanItem(null)
                        // Recipes are also registered with ADD_RECIPE_MULTIPLE_DAYS and tracked
                        // with the origin and the user's database language and country, in both
                        // paths.
                        databaseViewModel.registerRecipe(recipe, ComposeHelper.ADD_RECIPE_MULTIPLE_DAYS)
                        databaseViewModel.trackRecipeAdded(
                            2,
                            false,
                            recipe.name,
                            recipe,
                            origin,
                            "breakfast",
                            "multipleDays",
                            menuSharedViewModel.userLiveData.value!!.databaseLanguage,
                            menuSharedViewModel.userLiveData.value!!.country,
                            null
                        )
                    } else {
                        throw NullPointerException()
                    }
                    // The stored repetition is looked up by the selected item's
                    // repetitiveRegularItemUID; both the UID and the lookup result must be
                    // non-null, or the assertions throw.
                    val listRep = databaseViewModel.repetitiveItems.value
                    val uid: String = databaseViewModel.selectedItem.value!!.repetitiveRegularItemUID!!
                    val repetitiveItem: RepetitiveRegularItem =
                        fetchRepetitiveRegularItemSelected(listRep, uid)!!

                    // Dates are sorted with MealComparator(0) here, while the insert path uses
                    // MealComparator(1).
                    val listDates1 = listDates.toList().sortedWith(MealComparator(0))

                    // Only the dates, the meals and the planned item change; the identifiers are kept
                    val repetitiveItem11: RepetitiveRegularItem = repetitiveItem.copy(
                        dates = listDates1,
                        mealIds = mealSelectedIds.toList(),
                        regularItem = regularItem
                    )

                    // Both calls pass copies of newDates and deleteDates, so the callee gets its
                    // own lists. While a meal plan is being built, the result is routed to an
                    // ActionLambda bound to mealPlanBuilder; otherwise it goes to
                    // ResultCallback(19).
                    if (planViewModel.isBuildingMealPlan) {
                        databaseViewModel.addRepetitiveItem(
                            repetitiveItem11,
                            newDates.toMutableList(),
                            deleteDates.toMutableList(),
                            ActionLambda(mealPlanBuilder, repetitiveItem11, 3)
                        )
                    } else {
                        databaseViewModel.addRepetitiveItem(
                            repetitiveItem11,
                            newDates.toMutableList(),
                            deleteDates.toMutableList(),
                            ResultCallback(19)
                        )
                    }
                } else { // is inserting
                    println("isINSERTING")
                    // This UID is written into the plan item and into the new
                    // RepetitiveRegularItem, linking the two.
                    val repetitiveRegularItemUID: String = UUID.randomUUID().toString()
                    var objectID: String
                    // objectID must be non-null in every branch, while a missing firestoreId falls
                    // back to "".
                    var firestoreID = ""
                    var regularItem: RegularItemPlanItem
                    if (item is PlannerFood) {
                        val foodPlannerPlanItem: FoodPlannerPlanItem =
                            item.toPlannerFoodModel().toPlannerFoodPlanItem(null)
                        // Each plan item also gets its own random uniqueID, separate from the
                        // shared repetitive UID.
                        foodPlannerPlanItem.uniqueID = UUID.randomUUID().toString()
                        foodPlannerPlanItem.repetitiveRegularItemUID = repetitiveRegularItemUID

                        objectID = foodPlannerPlanItem.objectID!!
                        firestoreID = foodPlannerPlanItem.firestoreId ?: ""

                        regularItem = foodPlannerPlanItem
                    } else if (item is Food) {
                        val foodPlanItem: FoodPlanItem = item.toFoodModel().toFoodPlanItem(null)
                        foodPlanItem.uniqueID = UUID.randomUUID().toString()
                        // Food and Recipe items get the user's ID stamped on them, which requires
                        // user.value to be non-null; the PlannerFood branch does not set it.
                        foodPlanItem.userUID = user.value!!.userID
                        foodPlanItem.repetitiveRegularItemUID = repetitiveRegularItemUID

                        objectID = foodPlanItem.objectID!!
                        firestoreID = foodPlanItem.firestoreId ?: ""

                        regularItem = foodPlanItem
                    } else if (item is Recipe) {
                        val recipe: Recipe = item
                        // Each food inside the recipe gets a new uniqueID before conversion. Each
                        // entry of the converted plan item's foods map gets another one
                        // afterwards.
                        for (food in recipe.foods) {
                            food.uniqueID = UUID.randomUUID().toString()
                        }
                        val recipePlanItem: RecipePlanItem =
                            recipe.toRecipeModel().toRecipePlanItem(null)
                        recipePlanItem.uniqueID = UUID.randomUUID().toString()
                        recipePlanItem.userUID = user.value!!.userID
                        recipePlanItem.repetitiveRegularItemUID = repetitiveRegularItemUID
                        for (foodEntry in recipePlanItem.foods.entries) {
                            foodEntry.value.uniqueID = UUID.randomUUID().toString()
                        }

                        objectID = recipePlanItem.objectID!!
                        firestoreID = recipePlanItem.firestoreId ?: ""
                        regularItem = recipePlanItem

                        databaseViewModel.registerRecipe(
                            recipe,
                            ComposeHelper.ADD_RECIPE_MULTIPLE_DAYS
                        )
                        databaseViewModel.trackRecipeAdded(
                            2,
                            false,
                            recipe.name,
                            recipe,
                            origin,
                            "breakfast",
                            "multipleDays",
                            menuSharedViewModel.userLiveData.value!!.databaseLanguage,
                            menuSharedViewModel.userLiveData.value!!.country,
                            null
                        )
                    } else {
                        throw NullPointerException()
                    }

                    val listDates1 = listDates.toList().sortedWith(MealComparator(1))
                    val mealIds = mealSelectedIds.toList()
                    // Built positionally as UID, objectID, firestoreID, sorted dates, meal IDs and
                    // plan item.
                    val repetitiveItem1 = RepetitiveRegularItem(
                        repetitiveRegularItemUID,
                        objectID,
                        firestoreID,
                        listDates1,
                        mealIds,
                        regularItem
                    )

                    if (planViewModel.isBuildingMealPlan) {
                        // A liveData builder block runs in mealPlanBuilder's coroutine context and
                        // starts only once the LiveData has an active observer. The observe call
                        // below is therefore what triggers the insert, scoped to the fragment's
                        // view lifecycle.
                        val liveData: LiveData<RepetitiveRegularItem?> = liveData<RepetitiveRegularItem?>(
                            mealPlanBuilder.coroutineContext
                        ) {
                            mealPlanBuilder.insert(repetitiveItem1)
                        }
                        liveData.observe(
                            fragment.viewLifecycleOwner,
                            LiveDataObserver(databaseViewModel, 17)
                        )
                    } else {
                        // Outside meal-plan building, the insert runs on the IO dispatcher in the
                        // database view model's scope, without waiting for it.
                        databaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                            databaseViewModel.insertRepetitiveItem(repetitiveItem1)
                        }
                    }
                    // Called right after the insert is started, not after it completes.
                    menuSharedViewModel.onMealsChanged("addToMultipleDays")
                }
            } else {
                // Non-premium users get the premium screen instead; no event is logged, no spinner
                // is shown and nothing is stored.
                ViewUtils.showPremiumScreen(
                    fragment,
                    null,
                    null,
                    "REPETITIVE_REGULAR_ITEM",
                    7
                )
            }
        }
}
