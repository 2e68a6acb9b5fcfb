package app.dispatch2

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The activity's store the plan's recipe sheet (app.recipe.MealPlanFragment) shares with the screens
 * it opens: the item waiting to be added, the meal chosen, the picture taken for the recipe.
 */
class BadgeStateStore : ViewModel() {

    /** The sheet's state as the activity sees it (IdleState when none is open). */
    class Repository {
        val sheetState = MutableStateFlow<Any>(IdleState)
    }

    /** The meal chosen in the sheet (null: none). */
    class SelectedMeal {
        private val flow = MutableStateFlow<Meal?>(null)
        val value: Meal? get() = flow.value
        val state: StateFlow<Meal?> get() = flow
        fun update(meal: Meal?) {
            flow.value = meal
        }
    }

    val repository = Repository()
    val selectedMeal = SelectedMeal()
    var pendingItem: Any? = null
    var pendingCount: Int = 0
    var premiumMode: Boolean = false
    /** A picture waiting to be stored with the recipe. */
    var pendingImage: Any? = null

    private val image = MutableStateFlow<Bitmap?>(null)
    val recipeImage: StateFlow<Bitmap?> get() = image

    fun setImage(bitmap: Bitmap?) {
        image.value = bitmap
    }

    fun resetImage() {
        image.value = null
    }
}
