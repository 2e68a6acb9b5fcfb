package app.plan.ui

import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The background lookup of a recipe row's image when the recipe has no picture (MealItemViewHolder2):
 * the picture of the recipe's document (objectId), then, on the main thread and while the holder
 * still shows [item]'s meal item, ImageLoadContinuation loads it into the row with the recipe's
 * bundled icon ([resourceIcon]) as the placeholder (the icon alone when the document has no picture).
 */
suspend fun PlanAdapter.loadRecipeIcon(item: MealItemAdapter, resourceIcon: Int, holder: MealItemViewHolder2) {
    val recipe = item.mealItem as? Recipe ?: return
    val component = (context.applicationContext as BaseApplication).generatedComponent() as AppComponent
    val document = (AppComponent.provideFoodRepository(component).mealRepository.recipeService
        .fetchRecipe(recipe.objectId) as? Response.Success)?.data
    val url = (document?.get("pictureUrl") ?: document?.get("pictureURL"))?.toString()?.takeIf { it.isNotBlank() }
    withContext(Dispatchers.Main) {
        if (holder.mealItem === item.mealItem) {
            ImageLoadContinuation(this@loadRecipeIcon, url, resourceIcon, holder, null).invoke(this, null)
        }
    }
}
