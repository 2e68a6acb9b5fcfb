package interactors

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** Told which recipe of a liked-recipes list (RecipeListAdapter, viewType 1) was tapped. */
fun interface RecipeInteractor {
    fun onRecipeSelected(recipe: Recipe)
}
