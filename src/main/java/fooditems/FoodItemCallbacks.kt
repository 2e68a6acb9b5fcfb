package fooditems

import android.view.View
import app.teams.listeners.ItemListener
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

/**
 * A sheet that edits a recipe's foods (shown by MultiViewAdapter, mode 1) beside its steps
 * ([ItemListener]): the menu button of a food row asks it for that food's menu.
 */
abstract class FoodItemCallbacks : ItemListener() {
    /** The menu of [food], opened from its row's menu button [anchor]. */
    abstract fun onFoodMenuClicked(food: Food, anchor: View)
}
