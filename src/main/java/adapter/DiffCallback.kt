package adapter

import androidx.recyclerview.widget.DiffUtil
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass.HelperViewHolder
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.dataclass.MealItemViewHolder
import listitems.ViewHolderItem

/**
 * The item comparison of MultiViewAdapter's meal-item differ ([kind] 1): two rows are the same item
 * when both hold the meal item of one uniqueID (or are both helper rows); their contents are the
 * same when the rows are equal.
 */
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<ViewHolderItem>() {

    override fun areItemsTheSame(oldItem: ViewHolderItem, newItem: ViewHolderItem): Boolean =
        when {
            oldItem is MealItemViewHolder && newItem is MealItemViewHolder ->
                oldItem.mealItem.uniqueID == newItem.mealItem.uniqueID
            oldItem is HelperViewHolder && newItem is HelperViewHolder -> true
            else -> false
        }

    override fun areContentsTheSame(oldItem: ViewHolderItem, newItem: ViewHolderItem): Boolean =
        oldItem == newItem
}
