package app.plan.ui

import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The background lookup of a recipe row's image when the recipe has no picture (MealItemViewHolder2):
 * the recipe's bundled icon ([resourceIcon], 0 when none matches) is shown in the row, on the main
 * thread, while the holder still shows [item]'s meal item.
 */
suspend fun PlanAdapter.loadRecipeIcon(item: MealItemAdapter, resourceIcon: Int, holder: MealItemViewHolder2) {
    withContext(Dispatchers.Main) {
        if (holder.mealItem === item.mealItem && resourceIcon != 0) {
            Glide.with(holder.binding.root.context.applicationContext)
                .load(resourceIcon)
                .centerCrop()
                .into(holder.binding.image2)
        }
    }
}
