package meals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.calendar.week.AnimatedMealItems
import app.dispatch2.DailyRecordList
import app.ui.compose2.MultiActionHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * A meal item's swipeable, animated row (AnimatedMealItems) as WidgetCategoryItemLambda calls it,
 * with the list's initial items as the snapshot list it holds (the same list, not a copy).
 */
fun LazyItemScope.AnimatedMealItem(
    composeParams: ComposeParams, mealItem: MealItem, meal: Meal?, isLast: Boolean, index: Int,
    initialItems: SnapshotStateList<*>, callback: MultiActionHandler?, highlighted: Boolean,
    composer: Composer, changed: Int,
) = AnimatedMealItems(this, composeParams, mealItem, meal, isLast, index, DailyRecordList.over(initialItems), callback, highlighted, composer, changed)
