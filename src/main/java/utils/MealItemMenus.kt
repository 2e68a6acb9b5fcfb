package utils

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMealItemMenu

/**
 * The "add to meal" popup of the recipe and food sheets at [anchor]: one entry per meal of the day
 * ([items]), the meal with [selectedMealId] checked; a tap runs the entry's action with its meal
 * type id. [onDismiss] runs when the popup closes. [item] is the recipe or food being added; with
 * [isRepetitiveDisabled] or [isRepetitiveLocked] the popup offers the meals only (the sheets show
 * the repeat option themselves), so both only travel with the call. Nothing shows once the
 * fragment is gone.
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
    popup.setOnMenuItemClickListener { menuItem ->
        val entry = items[menuItem.itemId]
        entry.onClickListener(entry.id)
        true
    }
    popup.setOnDismissListener { onDismiss() }
    popup.show()
}
