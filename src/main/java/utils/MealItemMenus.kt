package utils

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseViewModel
import app.food.viewmodel.MultipleDaysDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMealItemMenu

/**
 * The "add to meal" popup of the recipe and food sheets at [anchor]: one entry per meal of the day
 * ([items]), the meal with [selectedMealId] checked; a tap runs the entry's action with its meal
 * type id. [onDismiss] runs when the popup closes. [item] is the recipe or food being added: unless
 * [isRepetitiveDisabled], a last entry repeats it on several days (it becomes the database tab's
 * selected item, which the multiple-days sheet adds to the meals of the days picked there), shown
 * but not enabled while [isRepetitiveLocked]. Nothing shows once the fragment is gone.
 */
fun Fragment.showMealItemMenu(
    context: Context,
    items: List<PopupMealItemMenu>,
    selectedMealId: Int,
    anchor: View,
    onDismiss: () -> Unit,
    item: Any?,
    isRepetitiveDisabled: Boolean,
    isRepetitiveLocked: Boolean,
) {
    if (!ViewUtils.isFragmentActive(this)) return
    val popup = PopupMenu(context, anchor)
    items.forEachIndexed { index, entry ->
        popup.menu.add(0, index, index, entry.title).apply {
            isCheckable = true
            isChecked = entry.id == selectedMealId
        }
    }
    popup.menu.setGroupCheckable(0, true, true)
    if (!isRepetitiveDisabled && item is RegularItem) {
        popup.menu.add(1, items.size, items.size, context.getString(R.string.select_dates_many_days, "")).isEnabled = !isRepetitiveLocked
    }
    popup.setOnMenuItemClickListener { menuItem ->
        if (menuItem.groupId == 1) {
            ViewModelProvider(requireActivity())[DatabaseViewModel::class.java].selectedItem.value =
                when (item) { is Recipe -> item.copyRecipe(); is Food -> item.copyFood(); else -> item as RegularItem }
            MultipleDaysDialogFragment().apply { arguments = Bundle().apply { putString("ARGS_ORIGIN", if (item is Recipe) "recipeDetail" else "foodDetail") } }
                .show(parentFragmentManager, "multipleDays")
            return@setOnMenuItemClickListener true
        }
        val entry = items[menuItem.itemId]
        entry.onClickListener(entry.id)
        true
    }
    popup.setOnDismissListener { onDismiss() }
    popup.show()
}
