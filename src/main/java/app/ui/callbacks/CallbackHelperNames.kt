package app.ui.callbacks

import app.coach2.CoachUiHelpers
import app.database.DatabaseViewModel
import app.meals.findMealOfType
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/*
 * Helpers under the names this package's callbacks call them by; each hands on to the helper that
 * does it.
 */

/** The meal of [meals] whose type (class) is [type] ([findMealOfType]). */
fun CoachUiHelpers.findMealOfType(meals: List<Meal>, type: KClass<out Meal>): Meal? = meals.findMealOfType(type)

/** Whether the log sheet adds ingredients to a recipe ([TallariaLogItemsBottomSheet.addToRecipe]). */
fun TallariaLogItemsBottomSheet.isAddToRecipe(): Boolean = addToRecipe

/** Whether the log sheet shows as a page rather than a sheet ([TallariaLogItemsBottomSheet.fragmentMode]). */
fun TallariaLogItemsBottomSheet.isFragmentMode(): Boolean = fragmentMode

/**
 * The meal whose text box the log sheet has selected (its meal type id, the index of the sheet's
 * text boxes): [DatabaseViewModel.selectedMealTypeId].
 */
val DatabaseViewModel.selectedTextBoxIndex: MutableStateFlow<Int?>
    get() = selectedMealTypeId

/** Stores the changed meal items in their days ([PlannerViewModel.saveMealItems]). */
fun PlannerViewModel.updateMealItems(mealItems: List<MealItem>) = saveMealItems(ArrayList(mealItems))
