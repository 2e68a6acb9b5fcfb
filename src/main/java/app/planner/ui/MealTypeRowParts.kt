package app.planner.ui

import android.view.View
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.actions2.ViewUtils
import app.locale.MealType2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

/**
 * A long press on a meal row of a user who is not premium: changing the meals is a premium
 * feature, so the paywall opens (for "NUMBER_OF_MEALS"), its result going to the adapter's
 * paywall launcher.
 */
class PremiumLongClickListener(private val adapter: MealTypeAdapter) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        ViewUtils.showPaywall(adapter.mealsFragment, ActivityResultForwarder(adapter, 1), "NUMBER_OF_MEALS")
        return true
    }
}

/** The icon of the row's meal type (breakfast, snacks, lunch, dinner); nothing for another id. */
@Composable
fun MealContentComposable(mealId: Int?) {
    if (mealId == null || mealId !in MealType2.BREAKFAST..MealType2.DINNER) return
    Text(text = MealType.mealTypeFactory(mealId).fetchMealTypeIcon(), fontSize = 20.sp)
}
