package recipedetail

import android.view.ViewGroup
import app.plainscreens.plainScreenView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import fooddetail.DetailPageFragment

/** A recipe's detail page (DispatchCollector kind 20 consumes its sheet's drag requests). */
class RecipeDetailFragment : DetailPageFragment(20) {

    /** The recipe the page shows, as far as its foods (ActionLambda kind 12 gives it new ones). */
    class RecipeItem(var foods: ArrayList<Food?> = arrayListOf())

    val recipeItem = RecipeItem()

    /** Draws the page again with the recipe's foods. */
    fun setupViews() {
        val root = view as? ViewGroup ?: return
        root.removeAllViews()
        root.addView(plainScreenView(this, 0, recipeItem.foods.mapNotNull { it?.name }))
    }
}
