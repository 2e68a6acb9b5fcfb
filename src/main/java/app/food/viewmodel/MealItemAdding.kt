package app.food.viewmodel

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutines.saveMealItems
import app.di.AppComponent
import app.di.BaseApplication
import app.planner2.InsertMealItemUseCase
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds [item] (a copy the sheet made of the food or recipe it shows, in the serving shown) to a meal
 * of the plan's day ([date], else the plan's selected day): the meal of type [mealTypeId], else the
 * meal the user picks of the day's meals ([anchor] holds the menu). The day and the item's row are
 * stored, the open screens are told and the sheet closes. The food and recipe sheets' Add.
 */
fun BaseBottomSheet.addMealItemToMeal(item: MealItem, date: Date?, mealTypeId: Int?, anchor: View) {
    val day = date ?: mPlanViewmodel.selectedDate.value ?: Date()
    val component = (requireContext().applicationContext as BaseApplication).generatedComponent() as AppComponent
    viewLifecycleOwner.lifecycleScope.launch {
        val record = (component.createDailyRecordRepository2().getDailyRecordByDate(day) as? Response.Success<DailyRecord?>)?.data
        val meals = record?.mealProgress?.meals.orEmpty()
        val meal = meals.firstOrNull { it.mealTypeModel.id == mealTypeId }
        when {
            meal != null -> insertInMeal(component, item, meal, day)
            meals.isEmpty() -> ViewUtils.showMessage(this@addMealItemToMeal, getString(2132017655))
            else -> ViewUtils.showPopupMenu(this@addMealItemToMeal, requireContext(), meals.map { choice ->
                PopupMenuItem(choice.mealTypeModel.id, choice.mealTypeModel.name, onMenuItemClick = {
                    viewLifecycleOwner.lifecycleScope.launch { insertInMeal(component, item, choice, day) }
                })
            }, anchor)
        }
    }
}

private suspend fun BaseBottomSheet.insertInMeal(component: AppComponent, item: MealItem, meal: Meal, date: Date) {
    item.uniqueID = UUID.randomUUID().toString()
    item.mealUID = MealModel.generateMealModelID(mUserViewModel?.userID ?: "", date, meal.id)
    (item as? Recipe)?.foods?.forEach { it.mealUID = item.mealUID }
    val response = InsertMealItemUseCase(component.createDailyRecordRepository2()).insertMealItem(item, emptyList(), date, meal)
    if (response is Response.Success) {
        // The day's row holds no items: the item's own row goes under its meal.
        withContext(Dispatchers.IO) { component.createMealsFacade().saveMealItems(listOf(item)) }
        mMenuSharedViewModels.onMealsChanged("mealItemSheet")
        dismiss()
    } else {
        ViewUtils.showMessage(this, getString(2132017655))
    }
}
