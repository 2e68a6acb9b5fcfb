package app.calendar.week

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import actions.ActionListener
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * A meal item of the day's animated list (AnimatedMealItemContent, mode 0): the item's row
 * ([MealItemRow]), without its divider while highlighted (the highlight strip follows it), and
 * [onClick] on a tap.
 */
@Composable
fun MealItemCard(mealItem: MealItem, user: User, highlighted: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        MealItemRow(mealItem, user, highlighted, null, currentComposer, 0)
    }
}

/** A tap on a meal item of the list: the plan page (the params' fragment) opens the item. */
fun onMealItemClick(params: ComposeParams, mealItem: MealItem) {
    (params.fragment as? ActionListener)?.onMealItemClicked(mealItem)
}
