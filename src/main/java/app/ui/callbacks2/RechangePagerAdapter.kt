package app.ui.callbacks2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.meal.suggestions.RechangeEmptyPageFragment
import app.meal.suggestions.RechangeRecipePageFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechange
import ui.planTab.rechange.RechangeFoodFragment

/**
 * The pages of a swap carousel of the meal-suggestions sheet ([kind] 0 the simple-food meals, 1
 * the recipes): a suggested meal page for each [FoodRechange], a recipe page for each
 * [RecipeRechange], and an empty page for the closing markers (FoodRechangeNotFound,
 * RecipeRechangeNoData). In build-meal mode ([isBuildMeal]) the food pages are not opened from
 * the plan.
 */
class RechangePagerAdapter(
    private val fragmentManager: FragmentManager,
    items: List<Any>,
    lifecycle: Lifecycle,
    val isBuildMeal: Boolean,
    val kind: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The pages shown, in order. */
    var items: MutableList<Any> = ArrayList(items)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = when (val item = items[position]) {
        is FoodRechange -> fragmentManager.fragmentFactory.instantiate(
            RechangeFoodFragment::class.java.classLoader!!,
            RechangeFoodFragment::class.java.name
        ).apply {
            arguments = bundleOf(
                "foodRechange" to item,
                "mealBackgroundColorRes" to item.mealBackgroundColor,
                "isFromPlanFragment" to !isBuildMeal
            )
        }
        is RecipeRechange -> RechangeRecipePageFragment.newInstance(item.recipe, item.isDummy)
        else -> RechangeEmptyPageFragment.newInstance(isRecipe = kind == 1)
    }

    /** Shows [pages] instead of the current ones. */
    fun submitPages(pages: List<Any>) {
        items = ArrayList(pages)
        notifyDataSetChanged()
    }
}
