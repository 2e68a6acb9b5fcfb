package adapter

import androidx.recyclerview.widget.RecyclerView
import app.animation2.DatabaseBottomSheetFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import mealbindings.MealItemBinding

/**
 * A meal-item row of MultiViewAdapter (mode 0) in the barcode picker [sheet]: a tap on the row opens
 * the meal item last bound to it ([DatabaseBottomSheetFragment.selectMealItem]).
 */
class MealItemHolder(
    val adapter: MultiViewAdapter,
    val binding: MealItemBinding,
    val sheet: DatabaseBottomSheetFragment,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var mealItem: MealItem

    init {
        binding.root.setOnClickListener {
            if (::mealItem.isInitialized) sheet.selectMealItem(mealItem)
        }
    }
}
