package mealplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

/**
 * The meal plan's state the multiple-days calendar (FoodCalendarItemContent) reads: the days the plan has
 * available (start of day each); a day outside them can't be picked while the user limits to them.
 */
class MealPlanViewModel : ViewModel() {
    val availableDates = MutableLiveData<List<Date>?>(null)
}
