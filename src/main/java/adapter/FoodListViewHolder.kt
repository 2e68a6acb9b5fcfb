package adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import food.FoodItemBinding

/**
 * A row of FoodListAdapter: the food, recipe or quick item bound last ([item]); a tap hands it to
 * the database screen with its position counted from 1.
 */
class FoodListViewHolder(
    val adapter: FoodListAdapter,
    val binding: FoodItemBinding,
    val fragment: DatabaseFragment,
) : RecyclerView.ViewHolder(binding.root) {

    var item: MealItem? = null

    init {
        binding.root.setOnClickListener {
            val current = item ?: return@setOnClickListener
            fragment.handleMealItemClick(current, true, bindingAdapterPosition + 1)
        }
    }
}
