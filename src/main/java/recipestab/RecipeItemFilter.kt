package recipestab

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRecipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRelatedRecipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.NoRecipes
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeLoading
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RelatedRecipe

/**
 * Rows of the For You list to drop before new content is added; the filter header always stays.
 * Kind 9 (new results) drops the recipe rows, their headers and the loading row; kind 10 drops
 * the recipe rows and the no-recipes row but keeps the title; kind 11 (no results) drops recipe
 * rows, titles and a previous no-recipes row.
 */
class RecipeItemFilter(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(row: Any?): Boolean = when (kind) {
        9 -> row is HeaderRelatedRecipe || row is Recipe || row is HeaderRecipe || row is RecipeLoading || row is RelatedRecipe
        10 -> row is Recipe || row is HeaderRelatedRecipe || row === NoRecipes || row is RelatedRecipe
        else -> row is Recipe || row is HeaderRelatedRecipe || row is HeaderRecipe || row is RelatedRecipe || row === NoRecipes
    }
}
