package listeners

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import recipes.adapter.RecipeListAdapter

/**
 * A tap on a recipe card of RecipeListAdapter: kind 21 (the favourites and my-recipes lists) opens
 * the recipe's sheet in the recipes screen, kind 25 (the liked-recipes list) hands the recipe to the
 * adapter's interactor.
 */
class AdapterClickListener(
    private val adapter: RecipeListAdapter,
    private val recipe: Recipe,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            21 -> adapter.fragment?.openRecipeBottomSheet(recipe)
            else -> adapter.interactor?.onRecipeSelected(recipe)
        }
    }
}
